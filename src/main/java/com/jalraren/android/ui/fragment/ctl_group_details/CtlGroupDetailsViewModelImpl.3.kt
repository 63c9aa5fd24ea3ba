package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.ControllerType
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ctl_groups.controllers.EvChargerControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.PoolPumpControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThCtControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThEmersonControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThMitsubishiControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThPtacControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.WhControllerItem
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl : BaseCoViewModel(), CtlGroupDetailsViewModel {

    /**
     * Set only by getControllerByType: 0 is the CT thermostat, 1 to 6 are PTAC, Mitsubishi,
     * Emerson, water heater, EV charger and pool pump.
     */
    private var controllerType = 0

    private val fanModeUseCase = get<FanModeUseCase>()
    private val dbThermostatUseCase = get<DBThermostatUseCase>()

    private var deviceType = 0

    // Picks the controller item for the current device type and records its controller type.
    private fun getControllerByType(): BaseListItem? {
        // The chosen branch also sets controllerType as a side effect. An unlisted deviceType,
        // including the default 0, returns null and leaves controllerType as it was.
        return when (deviceType) {
            105 -> {
                controllerType = 1
                ThPtacControllerItem(
                    onControllerOffset = onControllerOffset,
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerMode = onControllerMode,
                    onControllerFan = onControllerFan,
                    onControllerHold = onControllerHold,
                    onControllerTemperature = onControllerTemperature,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            9 -> {
                controllerType = 2
                ThMitsubishiControllerItem(
                    onControllerOffset = onControllerOffset,
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerHold = onControllerHold,
                    onControllerTemperature = onControllerTemperature,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            7 -> {
                controllerType = 3
                ThEmersonControllerItem(
                    onControllerOffset = onControllerOffset,
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerHold = onControllerHold,
                    onControllerTemperature = onControllerTemperature,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            5, 106,
            107, 108,
            109, 112 -> {
                controllerType = 4
                WhControllerItem(
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerSwitchOnOff = onControllerSwitchOnOff,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            239, 240,
            241, 242,
            243 -> {
                controllerType = 0
                ThCtControllerItem(
                    onControllerFan = onControllerFan,
                    onControllerMode = onControllerMode,
                    onControllerHold = onControllerHold,
                    onControllerTemperature = onControllerTemperature,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            8, 110, 113 -> {
                controllerType = 5
                EvChargerControllerItem(
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerSwitchOnOff = onControllerSwitchOnOff,
                    onControllerPowerLevel = onControllerPowerLevel,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            111,
            114 -> {
                controllerType = 6
                PoolPumpControllerItem(
                    onControllerSwitchUserOverride = onControllerSwitchUserOverride,
                    onControllerSwitchOnOff = onControllerSwitchOnOff,
                    onControllerPowerLevel = onControllerPowerLevel,
                    onClickBtnApplyData = onClickBtnApplyData
                )
            }
            else -> null
        }
    }

    /**
     * Throughout these apply methods, -1 means the control was left untouched, and that field gets
     * no request.
     */
    private fun applyCtThController(mode: Int, fan: Int, hold: Int, cool: Int, heat: Int) {
        if (fan != -1) setFanMode(0, fan)
        if (mode != -1) setThermostatMode(0, mode)
        if (hold != -1) setHoldByType(0, hold)
        // Setpoints arrive as offsets from 60, so heat 10 is sent as 70f. A -1 side passes through
        // as -1f, so only the side that changed is updated.
        if (heat != -1 || cool != -1)
            setSetpointByType(
                0,
                if (heat != -1) heat.toFloat() + 60 else heat.toFloat(),
                if (cool != -1) cool.toFloat() + 60 else cool.toFloat()
            )
    }

    private fun applyMitsubishiThController(
        userOverride: Int, offset: Int, hold: Int, cool: Int, heat: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(
            2,
            userOverride
        )
        if (offset != -1) setThMitsubishiOffset(offset.toFloat())
        if (hold != -1) setHoldByType(2, hold)
        // Unlike the CT path, this is called even when both heat and cool are -1. In that case it
        // receives -1f for each.
        setMitsubishiSetpoint(
            if (heat != -1) heat.toFloat() + 60 else heat.toFloat(),
            if (cool != -1) cool.toFloat() + 60 else cool.toFloat()
        )
    }


    private fun applyEmersonThController(
        userOverride: Int, offset: Int, hold: Int, cool: Int, heat: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(3, userOverride)
        if (offset != -1) setThEmersonOffset(offset.toFloat())
        if (hold != -1) setHoldByType(3, hold)
        // Called even when both heat and cool are -1, as on the Mitsubishi path.
        setEmersonSetpoint(
            if (heat != -1) heat.toFloat() + 60 else heat.toFloat(),
            if (cool != -1) cool.toFloat() + 60 else cool.toFloat()
        )
    }


    private fun applyPtacThController(
        userOverride: Int, mode: Int, fan: Int, hold: Int, cool: Int,
        heat: Int, offset: Int, setpoint: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(1, userOverride)
        // The PTAC fan picker index maps to the sent value as 0→0, 1→3, 2→5. Any other index is
        // only logged.
        if (fan != -1) when (fan) {
            0 -> setFanMode(1, 0)
            1 -> setFanMode(1, 3)
            2 -> setFanMode(1, 5)
            else -> logD("CtlGroupDetails", "applyPtacThController: Invalid PTAC thermostat fan mode")
        }

        // The PTAC mode picker index maps to the sent value as 0→0, 1→3, 2→4, 3→8. Any other index
        // is only logged.
        if (mode != -1) when (mode) {
            0 -> setThermostatMode(1, 0)
            1 -> setThermostatMode(1, 3)
            2 -> setThermostatMode(1, 4)
            3 -> setThermostatMode(1, 8)
            else -> logD("CtlGroupDetails", "Invalid ptac thermostat mode")
        }

        if (hold != -1) setHoldByType(1, hold)
        if (offset != -1) setThPtacOffset(offset.toFloat())
        // PTAC has a single setpoint, so the cool side is sent as -1f. For example, a setpoint of
        // 12 is sent as 72f.
        if (setpoint != -1) setSetpointByType(1, setpoint.toFloat() + 60, -1f)

    }

    private fun applyWhController(userOverride: Int, on: Int) {
        if (userOverride != -1) setUserOverrideByType(4, userOverride)
        if (on != -1) loadShedByType(4, on)
    }

    private fun applyEvChargerController(userOverride: Int, on: Int, powerLevel: Int) {
        if (userOverride != -1) setUserOverrideByType(
            5,
            userOverride
        )
        if (on != -1) loadShedByType(5, on)
        // The power-level picker is 0-based and the request is 1-based, so index 0 is sent as
        // level 1.
        if (powerLevel != -1) setPowerLevelByType(
            5,
            powerLevel + 1
        )
    }

    private fun applyPoolPumpController(userOverride: Int, on: Int, powerLevel: Int) {
        if (userOverride != -1) setUserOverrideByType(6, userOverride)
        if (on != -1) loadShedByType(6, on)
        // As for EV chargers, index 0 is sent as level 1.
        if (powerLevel != -1) setPowerLevelByType(6, powerLevel + 1)
    }

    private fun setFanMode(@ControllerType controllerType: Int, fanMode: Int) {
        launch {
            try {
                val fanModeRequest = fanModeUseCase.fanMode(
                    devicesEmails, devicesPasswords, devicesIds, fanMode
                )
                // The local record is written only after the request succeeds. A thrown
                // SCNException skips the write, so the stored fan mode is not changed by a failed
                // request.
                fanModeRequest.await()

                // Only CT (0) and PTAC (1) thermostats keep fanMode locally. Any other type sends
                // the request but only logs here.
                when (controllerType) {
                    0 -> dbThermostatUseCase.updateThermostatCtIntFields(
                        devicesIds, "fanMode", fanMode, "lastModificationFan"
                    )
                    1 -> dbThermostatUseCase.updateThermostatPtacIntFields(
                        devicesIds, "fanMode", fanMode, "lastModificationFan"
                    )
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (exception: SCNException) {
                // Surfaced through errorMessage. No retry happens, and nothing is rolled back
                // because nothing was written.
                errorMessage.value = exception.message
            }
        }
    }

}
