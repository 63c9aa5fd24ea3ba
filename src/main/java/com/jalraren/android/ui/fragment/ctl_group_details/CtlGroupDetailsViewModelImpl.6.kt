package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl(private val setpointModeUseCase: SetpointUseCase, private val dbThermostatUseCase: DBThermostatUseCase) : BaseCoViewModel(), CtlGroupDetailsViewModel {

    /**
     * Sends one combined setpoint request for every device in the group. A value of -1f for heat
     * or cool means that side is left unchanged.
     */
    private fun setMitsubishiSetpoint(heat: Float, cool: Float) {
        // With neither value given, nothing is written to the database and no request is sent.
        if (heat == -1f && cool == -1f) {
            return
        }

        launch {
            try {
                // Initialize array sizes based on which parameters are provided
                val heatCoolArraysSize = if (heat != -1f && cool != -1f) {
                    // When both values are set, each device appears twice: heat entries first,
                    // then cool entries. With 3 devices that gives 6 entries, heat at 0..2 and
                    // cool at 3..5.
                    devicesIds.size * 2
                } else {
                    devicesIds.size
                }
                val devicesIdsUpdate = IntArray(heatCoolArraysSize)
                val devicesEmailsUpdate: Array<String> = Array(heatCoolArraysSize) { "" }
                val devicesPasswordsUpdate: Array<String> = Array(heatCoolArraysSize) { "" }
                val typesUpdate = IntArray(heatCoolArraysSize)
                val heatTemperaturesUpdate = FloatArray(heatCoolArraysSize)
                val coolTemperaturesUpdate = FloatArray(heatCoolArraysSize)

                // Heat path first
                if (heat != -1f) {
                    // Update DB with heat temperature first
                    dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        devicesIds,
                        "heatTemperature",
                        heat,
                        "lastModificationHeat"
                    )

                    // Fill arrays for heat
                    for (i in devicesIds.indices) {
                        devicesIdsUpdate[i] = devicesIds[i]
                        // The parallel lists are read with the same index, so each must be at
                        // least as long as devicesIds.
                        devicesEmailsUpdate[i] = devicesEmails[i]
                        devicesPasswordsUpdate[i] = devicesPasswords[i]
                        typesUpdate[i] = types[i]
                        heatTemperaturesUpdate[i] = heat
                        // Each entry carries only one temperature, and -1f marks the other as
                        // unset.
                        coolTemperaturesUpdate[i] = -1f  // Don't set cool when setting heat
                    }
                }

                // Then cool path
                // Initialize coolOffset
                val coolOffset = if (heat == -1f) 0 else devicesIds.size

                if (cool != -1f) {
                    // Update DB with cool temperature
                    dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        devicesIds,
                        "coolTemperature",
                        cool,
                        "lastModificationCool"
                    )

                    // Fill arrays for cool
                    for (i in devicesIds.indices) {
                        // The offset equals devicesIds.size only when heat entries fill the front.
                        // For cool alone it is 0.
                        val index = i + coolOffset
                        devicesIdsUpdate[index] = devicesIds[i]
                        devicesEmailsUpdate[index] = devicesEmails[i]
                        devicesPasswordsUpdate[index] = devicesPasswords[i]
                        typesUpdate[index] = types[i]
                        heatTemperaturesUpdate[index] = -1f
                        coolTemperaturesUpdate[index] = cool
                    }
                }

                // Single API call with combined arrays
                setpointModeUseCase.setPoint(
                    devicesEmailsUpdate,
                    devicesPasswordsUpdate,
                    devicesIdsUpdate,
                    typesUpdate,
                    heatTemperaturesUpdate,
                    coolTemperaturesUpdate,
                    "F"
                ).await()

            } catch (e: SCNException) {
                // Only SCNException is reported here. Database writes made earlier in this block
                // stay in place.
                errorMessage.value = e.message
            }
        }
    }

}
