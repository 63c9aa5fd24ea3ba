/*
 * Backs the pool pump overview screen: it loads the pump from the local database and lets the user
 * change power level, relay state and user override. Each setter casts the shared `device` to
 * PoolPump and returns early if it is not one. It also skips values that already match. Otherwise
 * it writes the new value onto the object, resets the cache timer, and calls the API. Only after
 * the API call succeeds does it persist the field and its modification-time column through
 * `updatePoolPumpIntFields`. `isLoading` brackets every coroutine, and an SCNException surfaces
 * its message through `errorMessage`.
 */
package com.jalraren.android.ui.fragment.overview.pool_pump

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class PoolPumpOverviewViewModelImpl(
    eventReceiver: EventReceiver,
    private val powerLevelUseCase: PowerLevelUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val setUserOverrideUseCase: SetOverrideUseCase,
    private val dbPoolPumpUseCase: DBPoolPumpUseCase
) : BaseOverviewViewModelImpl(eventReceiver), PoolPumpOverviewViewModel {

    /**
     * Hands the already-built view model instance to the provider factory instead of constructing
     * a new one.
     */
    class FactoryImpl(viewModel: PoolPumpOverviewViewModelImpl) : ViewModelProviderFactory<PoolPumpOverviewViewModel>(
        viewModel
    ), PoolPumpOverviewViewModel.Factory

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // The setters below act only once this assignment has stored a PoolPump, so calls
                // made before loading finishes are ignored.
                device = dbPoolPumpUseCase.getPoolPump(deviceId).await()
                deviceData.value = device
            } catch (ex: SCNException) {
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun powerLevel(position: Int) {
        val device = device as? PoolPump ?: return
        if (device.powerLevel != position) {
            // The object is changed before the request runs, so if the API throws, a repeat call
            // with the same position is skipped.
            device.powerLevel = position
            resetCacheTimer()
            launch {
                isLoading.value = true
                try {
                    // The API takes ten times the slider position (position 3 sends 30), while the
                    // database keeps the raw position.
                    powerLevelUseCase.powerLevel(arrayOf(device.email), arrayOf(device.password), intArrayOf(device.id), position * 10).await()
                    dbPoolPumpUseCase.updatePoolPumpIntFields(intArrayOf(device.id), "powerLevel", device.powerLevel, "lastModificationPowerLevel")
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun loadShed(isChecked: Boolean) {
        val device = device as? PoolPump ?: return
        // Booleans map to 1 or 0 to match the integer `on` field.
        if (device.on != if (isChecked) 1 else 0) {
            resetCacheTimer()
            device.on = if (isChecked) 1 else 0
            // Checked gives on = 1, so the API receives a load shed flag of 0.
            val on = if (isChecked) 1 else 0
            launch {
                isLoading.value = true
                try {
                    // The load shed flag sent to the API is the inverse of the on state
                    loadShedUseCase.loadShed(arrayOf(device.email), arrayOf(device.password), intArrayOf(device.id), if (on == 1) 0 else 1).await()
                    dbPoolPumpUseCase.updatePoolPumpIntFields(intArrayOf(device.id), "isOnOrOff", device.on, "lastModificationRelay")
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun updateUserOverride(isChecked: Boolean) {
        val device = device as? PoolPump ?: return
        if (device.userOverride != if (isChecked) 1 else 0) {
            resetCacheTimer()
            device.userOverride = if (isChecked) 1 else 0
            launch {
                isLoading.value = true
                try {
                    // Unlike the other two requests, this one sends no email or password.
                    setUserOverrideUseCase.setUserOverride(intArrayOf(device.id), device.userOverride).await()
                    dbPoolPumpUseCase.updatePoolPumpIntFields(intArrayOf(device.id), "userOverride", device.userOverride, "lastModificationUserOverride")
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }
}
