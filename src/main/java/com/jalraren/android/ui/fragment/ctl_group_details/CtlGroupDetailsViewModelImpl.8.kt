package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.ControllerType
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

// This file shows one part of the CtlGroupDetailsViewModelImpl class. This part applies
// thermostat offsets and user overrides to the devices of a control group and reports any
// failure to the error message. The following members are declared in other parts and are used here:
//   private val devicesEmails: Array<String>
//   private val devicesIds: IntArray
//   private val devicesPasswords: Array<String>
class CtlGroupDetailsViewModelImpl(
        private val dbThermostatUseCase: DBThermostatUseCase,
        private val dbPoolPumpUseCase: DBPoolPumpUseCase,
        private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
        private val dbEVChargerUseCase: DBEVChargerUseCase,
        private val offsetUseCase: OffsetUseCase,
        private val setUserOverrideUseCase: SetOverrideUseCase
) : BaseCoViewModel(), CtlGroupDetailsViewModel {
    /**
     * Sends the override to every device in devicesIds, then copies it into the local table chosen
     * by controllerType. The DB write runs only after await() returns, so a failed API call leaves
     * the stored override unchanged.
     */
    private fun setUserOverrideByType(@ControllerType controllerType: Int, userOverride: Int) {
        launch {
            try {
                // set user override through the API
                setUserOverrideUseCase.setUserOverride(devicesIds, userOverride).await()

                // update user override in DB.
                when (controllerType) {
                    // Types 1 to 3 are thermostat variants with separate tables, and 4 to 6 are
                    // water heater, EV charger and pool pump. For any other type the API override
                    // has already been sent; only the DB write is skipped and a debug line is
                    // logged. Field names are passed as strings and must match each table's
                    // columns.
                    1 -> {
                        // Update user override DB
                        dbThermostatUseCase.updateThermostatPtacIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }

                    2 -> {

                        // update user override DB
                        dbThermostatUseCase.updateThermostatMitsubishiIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }
                    3 -> {

                        // update user override DB
                        dbThermostatUseCase.updateThermostatEmersonIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }
                    4 -> {
                        // update user override DB
                        dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }
                    5 -> {
                        // update user override DB
                        dbEVChargerUseCase.updateEVChargerIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }
                    6 -> {
                        // update user override DB
                        dbPoolPumpUseCase.updatePoolPumpIntFields(
                                devicesIds,
                                "userOverride", userOverride, "lastModificationUserOverride"
                        )
                    }
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                // Only SCNException is caught, so any other exception from the API or DB calls
                // does not reach errorMessage.
                errorMessage.value = e.message
            }
        }
    }

    /**
     * The offset is sent with the fixed unit "F", and the Mitsubishi table is updated only after
     * the API call succeeds.
     */
    private fun setThMitsubishiOffset(offset: Float) {
        launch {
            try {
                // set offset through the API
                offsetUseCase.offSet(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

                // update offset in DB.
                dbThermostatUseCase.updateThermostatMitsubishiFloatFields(
                        devicesIds, "offset", offset, "lastModificationOffset"
                )
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    /**
     * Same API call as setThMitsubishiOffset. Only the DB table differs, and it is written only
     * after the API call succeeds.
     */
    private fun setThEmersonOffset(offset: Float) {
        launch {
            try {
                // set offset through the API
                offsetUseCase.offSet(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

                // update offset in DB.
                dbThermostatUseCase.updateThermostatEmersonFloatFields(
                        devicesIds, "offset", offset, "lastModificationOffset"
                )
            } catch (e: SCNException) {
                // Only SCNException is caught here as well. Other failures bypass errorMessage.
                errorMessage.value = e.message
            }
        }
    }
}
