/*
 * Backs an Emerson thermostat overview screen. It loads the thermostat from the local database,
 * shows it through LiveData, sends the user's hold, override and setpoint changes to remote use
 * cases, and then stores them locally. Every method after updateData casts the shared base-class
 * `device` to ThermostatEmerson and does nothing if the cast fails, so updateData must succeed
 * first. Temperature steps and seek-bar moves change only the in-memory device and LiveData;
 * sendSetPoints is what sends them. Each coroutine sets isLoading around its work and puts any
 * SCNException message into errorMessage.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.emerson

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class ThEmersonOverviewViewModelImpl(
    eventReceiver: EventReceiver,
    private val setpointUseCase: SetpointUseCase,
    private val sendThermostatHoldUseCase: SendThermostatHoldUseCase,
    private val setUserOverrideUseCase: SetOverrideUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseOverviewViewModelImpl(eventReceiver), ThEmersonOverviewViewModel {

    /**
     * Within this class, set only by thermostatModeSelected, to true when the mode is 1.
     */
    override val heatStateData by lazy { MutableLiveData<Boolean>() }

    override val coolStateData by lazy { MutableLiveData<Boolean>() }

    /**
     * Follows the device's heatTemperature after each step or seek-bar change, so the view can
     * show unsent values.
     */
    override val heatData by lazy { MutableLiveData<Float>() }

    override val coolData by lazy { MutableLiveData<Float>() }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // If the load throws, `device` keeps its earlier value, and the other methods go
                // on acting on that value.
                device = dbThermostatUseCase.getThermostatEmerson(deviceId).await()
                deviceData.value = device
            } catch (ex: SCNException) {
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun sendHold(isChecked: Boolean) {
        (device as? ThermostatEmerson)?.let {
            // A checked switch stores 0 and an unchecked one stores 1. The field changes before
            // the request, so the in-memory device keeps the new value even if the request fails.
            it.hold = if (isChecked) 0 else 1
            resetCacheTimer()

            launch {
                isLoading.value = true
                try {
                    sendThermostatHoldUseCase.sendThermostatHold(
                        arrayOf(it.email),
                        arrayOf(it.password),
                        intArrayOf(it.id),
                        it.hold
                    ).await()

                    // Reached only when the remote call did not throw, so a failed request leaves
                    // the database row unchanged. The column name and its paired modification-time
                    // name are passed as plain strings.
                    dbThermostatUseCase.updateThermostatEmersonIntFields(
                        intArrayOf(it.id),
                        "holdMode",
                        it.hold,
                        "lastModificationHold"
                    )
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun updateUserOverride(isChecked: Boolean) {
        (device as? ThermostatEmerson)?.let {
            // Returns early when nothing would change. For example, with userOverride already 1
            // and isChecked true, it makes no request and does not reset the cache timer.
            if (it.userOverride != (if (isChecked) 1 else 0)) {
                resetCacheTimer()
                it.userOverride = if (isChecked) 1 else 0

                launch {
                    isLoading.value = true
                    try {
                        setUserOverrideUseCase.setUserOverride(intArrayOf(it.id), it.userOverride).await()

                        dbThermostatUseCase.updateThermostatEmersonIntFields(
                            intArrayOf(it.id),
                            "userOverride",
                            it.userOverride,
                            "lastModificationUserOverride"
                        )
                    } catch (ex: SCNException) {
                        errorMessage.value = ex.message
                    } finally {
                        isLoading.value = false
                    }
                }
            }
        }
    }

    override fun sendSetPoints() {
        (device as? ThermostatEmerson)?.let {
            resetCacheTimer()

            launch {
                isLoading.value = true
                try {
                    // Sends both the current heat and cool values as one-element arrays with the
                    // unit string "F". These values were built up earlier by the step and seek-bar
                    // methods.
                    setpointUseCase.setPoint(
                        arrayOf(it.email),
                        arrayOf(it.password),
                        intArrayOf(it.id),
                        intArrayOf(it.setPointType),
                        floatArrayOf(it.heatTemperature),
                        floatArrayOf(it.coolTemperature),
                        "F"
                    ).await()

                    // The two stores run in order, so if the cool write throws, the heat value is
                    // not stored.
                    dbThermostatUseCase.updateThermostatEmersonFloatFields(
                        intArrayOf(it.id),
                        "coolTemperature",
                        it.coolTemperature,
                        "lastModificationCool"
                    )

                    dbThermostatUseCase.updateThermostatEmersonFloatFields(
                        intArrayOf(it.id),
                        "heatTemperature",
                        it.heatTemperature,
                        "lastModificationHeat"
                    )
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun thermostatModeSelected(position: Int) {
        (device as? ThermostatEmerson)?.let {
            it.mode = position
            // mode 1 is heat, mode 2 is cool
            heatStateData.value = it.mode == 1
            coolStateData.value = it.mode == 2

            // Mode changes are written only to the local database; this method makes no remote
            // request.
            resetCacheTimer()

            launch {
                isLoading.value = true
                try {
                    dbThermostatUseCase.updateThermostatEmersonIntFields(
                        intArrayOf(it.id),
                        "mode",
                        it.mode,
                        "lastModificationMode"
                    )
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun incrementHeat() {
        (device as? ThermostatEmerson)?.run {
            // `return` here leaves incrementHeat itself. For example, 98 becomes 99, and further
            // calls at 99 do nothing, so steps stay within 45 to 99.
            if (!canIncrementHeat()) return
            heatTemperature += 1f
            heatData.value = heatTemperature
        }
    }

    override fun decrementHeat() {
        (device as? ThermostatEmerson)?.run {
            if (!canDecrementHeat()) return
            heatTemperature += -1f
            heatData.value = heatTemperature
        }
    }

    override fun incrementCool() {
        (device as? ThermostatEmerson)?.run {
            if (!canIncrementCool()) return
            coolTemperature += 1f
            coolData.value = coolTemperature
        }
    }

    override fun decrementCool() {
        (device as? ThermostatEmerson)?.run {
            if (!canDecrementCool()) return
            coolTemperature += -1f
            coolData.value = coolTemperature
        }
    }

    override fun updateHeatBySeekBar(progress: Int) {
        (device as? ThermostatEmerson)?.run {
            // Progress is offset by 45, so progress 0 gives 45 and progress 54 gives 99. Nothing
            // clamps the value here, so the upper bound depends on the seek bar's maximum.
            heatTemperature = (progress + 45).toFloat()
            heatData.value = heatTemperature
        }
    }

    override fun updateCoolBySeekBar(progress: Int) {
        (device as? ThermostatEmerson)?.run {
            coolTemperature = (progress + 45).toFloat()
            coolData.value = coolTemperature
        }
    }

    /**
     * Also returns false when `device` is not a ThermostatEmerson, which blocks the step.
     */
    private fun canIncrementHeat(): Boolean =
        (device as? ThermostatEmerson)?.heatTemperature?.let { it < 99 } ?: false

    private fun canDecrementHeat(): Boolean =
        (device as? ThermostatEmerson)?.heatTemperature?.let { it > 45 } ?: false

    private fun canIncrementCool(): Boolean =
        (device as? ThermostatEmerson)?.coolTemperature?.let { it < 99 } ?: false

    private fun canDecrementCool(): Boolean =
        (device as? ThermostatEmerson)?.coolTemperature?.let { it > 45 } ?: false


    /**
     * Hands out the already-built view model instance instead of creating a new one.
     */
    class FactoryImpl(viewModel: ThEmersonOverviewViewModelImpl) : ViewModelProviderFactory<ThEmersonOverviewViewModel>(
        viewModel
    ),
        ThEmersonOverviewViewModel.Factory
}
