/*
 * Backs a Mitsubishi thermostat overview screen. It loads the device from the local database and
 * lets the user change the heat and cool setpoints, either one degree at a time or with a seek
 * bar. It also sends hold, user override and setpoint changes to the API and then writes them to
 * the database. All edits change the shared `device` object in memory and publish the new value
 * through heatData or coolData. Nothing reaches the API until sendSetPoints is called. Each
 * coroutine sets isLoading around its work and puts any SCNException message into errorMessage.
 */
package com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi

import androidx.lifecycle.MutableLiveData

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl

import kotlinx.coroutines.launch

class ThMitsubishiOverviewViewModelImpl(
    eventReceiver: EventReceiver,
    val setpointUseCase: SetpointUseCase,
    val sendThermostatHoldUseCase: SendThermostatHoldUseCase,
    val setUserOverrideUseCase: SetOverrideUseCase,
    val dbThermostatUseCase: DBThermostatUseCase
) : BaseOverviewViewModelImpl(eventReceiver), ThMitsubishiOverviewViewModel {

    /**
     * Both values are created on first access. They are fed only by the step and seek bar methods;
     * updateData publishes the whole device through deviceData and leaves these two untouched.
     */
    override val heatData by lazy { MutableLiveData<Float>() }
    override val coolData by lazy { MutableLiveData<Float>() }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // This replaces the in-memory device with the stored copy, so heat or cool edits
                // not yet sent by sendSetPoints are lost from `device`.
                device = dbThermostatUseCase.getThermostatMitsubishi(deviceId).await()
                deviceData.value = device
            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The new hold value is written to the in-memory thermostat before the request. If the call
     * throws, `device` keeps the new value while the database keeps the old one.
     */
    override fun sendHold(isChecked: Boolean) {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            // Hold is set when the switch is unchecked
            thermostat.hold = if (isChecked) 0 else 1
            // This runs synchronously, before the coroutine is launched.
            resetCacheTimer()
            launch {
                isLoading.value = true
                try {
                    sendThermostatHoldUseCase.sendThermostatHold(
                        arrayOf(thermostat.email),
                        arrayOf(thermostat.password),
                        intArrayOf(thermostat.id),
                        thermostat.hold
                    ).await()
                    // The database write happens only after the API call returns without throwing;
                    // an SCNException skips it and goes to the catch.
                    dbThermostatUseCase.updateThermostatMitsubishiIntFields(
                        intArrayOf(thermostat.id),
                        "holdMode",
                        thermostat.hold,
                        "lastModificationHold"
                    )
                } catch (exception: SCNException) {
                    errorMessage.value = exception.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    override fun updateUserOverride(isChecked: Boolean) {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            if (thermostat.userOverride != if (isChecked) 1 else 0) {
                resetCacheTimer()
                thermostat.userOverride = if (isChecked) 1 else 0
                launch {
                    isLoading.value = true
                    try {
                        setUserOverrideUseCase.setUserOverride(
                            intArrayOf(thermostat.id),
                            thermostat.userOverride
                        ).await()
                        dbThermostatUseCase.updateThermostatMitsubishiIntFields(
                            intArrayOf(thermostat.id),
                            "userOverride",
                            thermostat.userOverride,
                            "lastModificationUserOverride"
                        )
                    } catch (exception: SCNException) {
                        errorMessage.value = exception.message
                    } finally {
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * The request sends the current in-memory heat and cool values with the thermostat's
     * setPointType and the unit "F". Each argument is a one-element array describing this single
     * device.
     */
    override fun sendSetPoints() {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            resetCacheTimer()
            launch {
                isLoading.value = true
                try {
                    setpointUseCase.setPoint(
                        arrayOf(thermostat.email),
                        arrayOf(thermostat.password),
                        intArrayOf(thermostat.id),
                        intArrayOf(thermostat.setPointType),
                        floatArrayOf(thermostat.heatTemperature),
                        floatArrayOf(thermostat.coolTemperature),
                        "F"
                    ).await()
                    // Cool is stored before heat, and both writes happen only after the setpoint
                    // request succeeds.
                    dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        intArrayOf(thermostat.id),
                        "coolTemperature",
                        thermostat.coolTemperature,
                        "lastModificationCool"
                    )
                    dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        intArrayOf(thermostat.id),
                        "heatTemperature",
                        thermostat.heatTemperature,
                        "lastModificationHeat"
                    )
                } catch (exception: SCNException) {
                    errorMessage.value = exception.message
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * The step happens only while heat is below 90. For example, 89 becomes 90, and any further
     * call at 90 returns without changing anything.
     */
    override fun incrementHeat() {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            if (!canIncrementHeat()) {
                return
            }
            val newTemperature = thermostat.heatTemperature + 1
            thermostat.heatTemperature = newTemperature
            heatData.value = thermostat.heatTemperature
        }
    }

    /**
     * The step happens only while heat is above 60. For example, 61 becomes 60, and the next call
     * stops.
     */
    override fun decrementHeat() {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            if (!canDecrementHeat()) {
                return
            }
            val newTemperature = thermostat.heatTemperature - 1
            thermostat.heatTemperature = newTemperature
            heatData.value = thermostat.heatTemperature
        }
    }

    /**
     * This uses the same 90 ceiling as heat, and it changes only memory and coolData.
     */
    override fun incrementCool() {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            if (!canIncrementCool()) {
                return
            }
            val newTemperature = thermostat.coolTemperature + 1
            thermostat.coolTemperature = newTemperature
            coolData.value = thermostat.coolTemperature
        }
    }

    /**
     * This uses the same 60 floor as heat.
     */
    override fun decrementCool() {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            if (!canDecrementCool()) {
                return
            }
            val newTemperature = thermostat.coolTemperature - 1
            thermostat.coolTemperature = newTemperature
            coolData.value = thermostat.coolTemperature
        }
    }

    // Seek bar progress 0 corresponds to 60 degrees
    override fun updateHeatBySeekBar(progress: Int) {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.heatTemperature = (progress + 60).toFloat()
            // There is no range check on this path. For example, progress 25 gives 85.0, and the
            // value is not bounded by the 60 to 90 limits used by the step methods.
            heatData.value = thermostat.heatTemperature
        }
    }

    /**
     * This uses the same offset of 60 as heat, so progress 0 gives 60.0 and progress 30 gives
     * 90.0.
     */
    override fun updateCoolBySeekBar(progress: Int) {
        (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.coolTemperature = (progress + 60).toFloat()
            coolData.value = thermostat.coolTemperature
        }
    }

    /**
     * This returns false when `device` is not a ThermostatMitsubishi, so a missing or different
     * device blocks the step.
     */
    private fun canIncrementHeat(): Boolean {
        return (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.heatTemperature < 90
        } ?: false
    }

    private fun canDecrementHeat(): Boolean {
        return (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.heatTemperature > 60
        } ?: false
    }

    private fun canIncrementCool(): Boolean {
        return (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.coolTemperature < 90
        } ?: false
    }

    private fun canDecrementCool(): Boolean {
        return (device as? ThermostatMitsubishi)?.let { thermostat ->
            thermostat.coolTemperature > 60
        } ?: false
    }

    /**
     * The factory is built around an already constructed view model instance and exposes it
     * through the ThMitsubishiOverviewViewModel.Factory interface.
     */
    class FactoryImpl(viewModel: ThMitsubishiOverviewViewModelImpl):
        ViewModelProviderFactory<ThMitsubishiOverviewViewModel>(viewModel),
        ThMitsubishiOverviewViewModel.Factory
}
