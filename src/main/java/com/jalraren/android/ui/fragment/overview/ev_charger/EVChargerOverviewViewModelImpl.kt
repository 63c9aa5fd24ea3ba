/*
 * View model for an EV charger overview screen. updateData reads the charger from the local
 * database into device and deviceData. Each user control (power level, on/off, user override)
 * first changes the in-memory charger and resets the cache timer. It then sends the remote request
 * and, only if that returns without SCNException, writes the same int field to the database. Each
 * coroutine sets isLoading to true at its start and back to false in finally, and an
 * SCNException's message goes to errorMessage. The controls do nothing until device holds an
 * EVCharger.
 */
package com.jalraren.android.ui.fragment.overview.ev_charger

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import javax.inject.Inject
import kotlinx.coroutines.launch

class EVChargerOverviewViewModelImpl constructor(
    eventReceiver: EventReceiver,
    private val powerLevelUseCase: PowerLevelUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val setUserOverrideUseCase: SetOverrideUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase
) : BaseOverviewViewModelImpl(eventReceiver), EVChargerOverviewViewModel {

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // device is assigned before deviceData is published, so the control methods below
                // can act on the loaded charger.
                device = dbEVChargerUseCase.getEVCharger(deviceId).await()
                deviceData.value = device
            } catch (ex: SCNException) {
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun powerLevel(position: Int) {
        val evCharger = (device as? EVCharger)
        evCharger?.also {
            // Selecting the current level does nothing, so there is no request, no database write
            // and no timer reset.
            if (it.powerLevel != position) {
                it.powerLevel = position
                resetCacheTimer()

                launch {
                    isLoading.value = true

                    try {
                        // The remote value is the position times ten, so position 3 sends 30. The
                        // stored powerLevel keeps the raw position 3.
                        powerLevelUseCase.powerLevel(
                            arrayOf(it.email),
                            arrayOf(it.password),
                            intArrayOf(it.id),
                            position * 10
                        ).await()
                        // Passes the column name and its modification-time column name as strings.
                        // This only runs after the remote call completed.
                        dbEVChargerUseCase.updateEVChargerIntFields(
                            intArrayOf(it.id),
                            "powerLevel",
                            it.powerLevel,
                            "lastModificationPowerLevel"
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

    override fun loadShed(isChecked: Boolean) {
        val evCharger = (device as? EVCharger)
        // The checkbox state becomes the same 1/0 form that the charger's on field stores.
        val on = if (isChecked) {
            1
        } else {
            0
        }
        evCharger?.also {
            // A tap that matches the current state makes no call.
            if (it.on != on) {
                it.on = on
                resetCacheTimer()

                launch {
                    isLoading.value = true

                    try {
                        // The load-shed flag is the inverse of on: turning on (1) sends cancel 0,
                        // and turning off sends cancel 1.
                        val cancel = if (on == 1) {
                            0
                        } else {
                            1
                        }
                        loadShedUseCase.loadShed(
                            arrayOf(it.email),
                            arrayOf(it.password),
                            intArrayOf(it.id),
                            cancel
                        ).await()
                        // Records the new on value under the relay modification stamp.
                        dbEVChargerUseCase.updateEVChargerIntFields(
                            intArrayOf(it.id),
                            "isOnOrOff",
                            it.on,
                            "lastModificationRelay"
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

    override fun updateUserOverride(isChecked: Boolean) {
        val evCharger = (device as? EVCharger)
        evCharger?.also {
            // The checkbox is compared in its 1/0 form, so only a real change triggers the
            // request.
            if (it.userOverride != if (isChecked) 1 else 0) {
                resetCacheTimer()

                it.userOverride = if (isChecked) 1 else 0

                launch {
                    isLoading.value = true

                    try {
                        // The override call sends only the charger id, not the email or password
                        // that the other two requests pass.
                        setUserOverrideUseCase.setUserOverride(
                            intArrayOf(it.id),
                            it.userOverride
                        ).await()
                        dbEVChargerUseCase.updateEVChargerIntFields(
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

    /**
     * Wraps the injected view model instance in ViewModelProviderFactory, so the provider returns
     * that instance.
     */
    class FactoryImpl @Inject constructor(viewModel: EVChargerOverviewViewModelImpl) :
        ViewModelProviderFactory<EVChargerOverviewViewModel>(
            viewModel
        ), EVChargerOverviewViewModel.Factory
}
