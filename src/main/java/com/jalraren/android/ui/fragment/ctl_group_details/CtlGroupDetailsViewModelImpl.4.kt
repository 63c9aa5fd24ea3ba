package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.ControllerType
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl(
        private val dbThermostatUseCase: DBThermostatUseCase,
        private val thermostatModeUseCase: ThermostatModeUseCase,
        private val sendHoldUseCase: SendThermostatHoldUseCase
) : BaseCoViewModel(), CtlGroupDetailsViewModel {


    /**
     *   Send mode to devices and update local db record.
     */
    private fun setThermostatMode(@ControllerType controllerType: Int, mode: Int) {
        launch {
            try {
                val jobThermostatMode = thermostatModeUseCase.thermostatMode(devicesEmails, devicesPasswords, devicesIds, mode)
                // Waiting here means the local record changes only after the devices accept the
                // mode. If the call throws, the update below is skipped.
                jobThermostatMode.await()

                when (controllerType) {
                    // Each controller type has its own table. The field name and its
                    // modification-time field name are passed as strings, so they must match that
                    // table's columns.
                    0 -> dbThermostatUseCase.updateThermostatCtIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    1 -> dbThermostatUseCase.updateThermostatPtacIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    3 -> dbThermostatUseCase.updateThermostatEmersonIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                // Only SCNException is shown to the user. Other exceptions are not caught here.
                errorMessage.value = e.message
            }
        }
    }


    /**
     *   Send hold mode to devices and update local db record.
     */
    private fun setHoldByType(@ControllerType controllerType:Int, hold: Int) {
        launch {
            try {
                val jobHoldMode = sendHoldUseCase.sendThermostatHold(devicesEmails, devicesPasswords, devicesIds, hold)
                jobHoldMode.await()

                when (controllerType) {
                    0 -> dbThermostatUseCase.updateThermostatCtIntFields(devicesIds, "hold", hold, "lastModificationHold")
                    // The CT table names this field "hold", while the other tables name it
                    // "holdMode".
                    1 -> dbThermostatUseCase.updateThermostatPtacIntFields(devicesIds, "holdMode", hold, "lastModificationHold")
                    2 -> dbThermostatUseCase.updateThermostatMitsubishiIntFields(devicesIds, "holdMode", hold, "lastModificationHold")
                    3 -> dbThermostatUseCase.updateThermostatEmersonIntFields(devicesIds, "holdMode", hold, "lastModificationHold")
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

}
