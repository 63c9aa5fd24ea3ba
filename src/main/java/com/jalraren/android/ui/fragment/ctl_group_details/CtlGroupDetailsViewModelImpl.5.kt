package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.ControllerType
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl(
    private val setpointModeUseCase: SetpointUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseCoViewModel(), CtlGroupDetailsViewModel {

    /**
     * Applies one heat and one cool value to every device in the group. A value of -1.0F means
     * leave that setpoint unchanged. Types outside 0..3 are only logged here.
     */
    private fun setSetpointByType(@ControllerType tstatType: Int, heat: Float, cool: Float) {
        launch {
            try {
                if (tstatType !in 0..3) {
                    logD(TAG, "onApplyClick: Invalid controller type")
                }

                // An invalid type still sends the request, with empty setpoint arrays
                val heatsetsT =
                    if (tstatType !in 0..3) {
                        FloatArray(0)
                    } else if (tstatType == 0 && heat == -1.0F) {
                        // For type 0, an unchanged heat value resends each device's current value
                        // from heatTemperatures. Other types send -1.0F for every device.
                        heatTemperatures
                    } else {
                        // One entry per device: three devices with heat 70 give [70, 70, 70].
                        FloatArray(devicesIds.size) { heat }
                    }
                val coolsetsT =
                    if (tstatType !in 0..3) {
                        FloatArray(0)
                    } else if (tstatType == 0 && cool == -1.0F) {
                        coolTemperatures
                    } else {
                        FloatArray(devicesIds.size) { cool }
                    }

                // update db
                if (heat != -1.0F) when (tstatType) {
                    // Runs only when heat is not -1.0F. This when has no else branch, so an
                    // out-of-range type writes nothing to the database.
                    0 -> dbThermostatUseCase.updateThermostatCtFloatFields(
                        devicesIds,
                        "heatTemperature",
                        heat,
                        "lastModificationHeat"
                    )
                    1 -> dbThermostatUseCase.updateThermostatPtacFloatFields(
                        devicesIds,
                        "heatTemperature",
                        heat,
                        "lastModificationHeat"
                    )
                    2 -> dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        devicesIds,
                        "heatTemperature",
                        heat,
                        "lastModificationHeat"
                    )
                    3 -> dbThermostatUseCase.updateThermostatEmersonFloatFields(
                            devicesIds,
                            "heatTemperature",
                            heat,
                            "lastModificationHeat"
                        )
                    }
                if (cool != -1.0F) when (tstatType) {
                    0 -> dbThermostatUseCase.updateThermostatCtFloatFields(
                        devicesIds,
                        "coolTemperature",
                        cool,
                        "lastModificationCool"
                    )
                    1 -> dbThermostatUseCase.updateThermostatPtacFloatFields(
                        devicesIds,
                        "coolTemperature",
                        cool,
                        "lastModificationCool"
                    )
                    2 -> dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        devicesIds,
                        "coolTemperature",
                        cool,
                        "lastModificationCool"
                    )
                    3 -> dbThermostatUseCase.updateThermostatEmersonFloatFields(
                            devicesIds,
                            "coolTemperature",
                            cool,
                            "lastModificationCool"
                        )
                    }

                // The database is already updated before this request, so a failed request leaves
                // the new values stored locally.
                setpointModeUseCase.setPoint(
                    devicesEmails, devicesPasswords, devicesIds, types,
                    heatsetsT, coolsetsT, "F"
                ).await()
            } catch (e: SCNException) {
                // Only SCNException is caught; its message is published through errorMessage.
                errorMessage.value = e.message
                return@launch
            }
        }
    }

    companion object {
        private const val TAG = "CtlGroupDetails"
    }
}
