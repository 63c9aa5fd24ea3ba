package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl(
    private val setpointModeUseCase: SetpointUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase,
    private val offsetUseCase: OffsetUseCase,
    private val devicesEmails: Array<String>,
    private val devicesPasswords: Array<String>,
    private val devicesIds: IntArray,
    private val types: IntArray
) : BaseCoViewModel(), CtlGroupDetailsViewModel {

    // -1 marks a temperature that is not set; heat entries are sent first, then cool entries
    private fun setEmersonSetpoint(heatTemperature: Float, coolTemperature: Float) {
        if (heatTemperature == -1f && coolTemperature == -1f)
            return

        launch {
            try {

                // Each device gets one entry per temperature that is set, so 3 devices with both
                // set give 6 entries.
                val count = if (heatTemperature != -1f && coolTemperature != -1f)
                    devicesIds.size.times(2)
                else
                    devicesIds.size

                val sendIds = IntArray(count)
                var sendEmails = Array(count) { _ -> "" }
                var sendPasswords = Array(count) { _ -> "" }
                val sendTypes = IntArray(count)
                val sendHeats = FloatArray(count)
                val sendCools = FloatArray(count)

                if (heatTemperature != -1f) {
                    // The stored value is written before the request, so an SCNException from
                    // setPoint does not roll it back.
                    dbThermostatUseCase.updateThermostatEmersonFloatFields(devicesIds, "heatTemperature", heatTemperature, "lastModificationHeat")

                    // devicesEmails, devicesPasswords and types are indexed in step with
                    // devicesIds and must be at least as long.
                    for (i in devicesIds.indices) {
                        sendIds[i] = devicesIds[i]
                        sendEmails[i] = devicesEmails[i]
                        sendPasswords[i] = devicesPasswords[i]
                        sendTypes[i] = types[i]
                        sendHeats[i] = heatTemperature
                        sendCools[i] = -1f
                    }
                }

                if (coolTemperature != -1f) {
                    dbThermostatUseCase.updateThermostatEmersonFloatFields(devicesIds, "coolTemperature", coolTemperature, "lastModificationCool")

                    // When both temperatures are set, cool entries start after the heat block. For
                    // example, with 3 devices, heat fills 0..2 and cool fills 3..5.
                    val startIndex: Int = if (heatTemperature == -1f)
                        0
                    else
                        devicesIds.size

                    for (i in devicesIds.indices) {
                        val index = i + startIndex
                        sendIds[index] = devicesIds[i]
                        sendEmails[index] = devicesEmails[i]
                        sendPasswords[index] = devicesPasswords[i]
                        sendTypes[index] = types[i]
                        // Each entry carries only one temperature, with the other marked -1.
                        sendHeats[index] = -1f
                        sendCools[index] = coolTemperature
                    }
                }

                setpointModeUseCase.setPoint(
                    sendEmails,
                    sendPasswords,
                    sendIds,
                    sendTypes,
                    sendHeats,
                    sendCools,
                    "F"
                ).await()

            } catch (exception: SCNException) {
                // Only SCNException is caught, and its message is reported through errorMessage.
                errorMessage.value = exception.message
            }
        }
    }

    private fun setThPtacOffset(offset: Float) {
        launch {
            try {

                offsetUseCase.offSet(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

                // The stored offset is written only after the request completes, so a failed
                // request leaves it unchanged.
                dbThermostatUseCase.updateThermostatPtacFloatFields(devicesIds, "offset", offset, "lastModificationOffset")

            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            }
        }
    }


}
