package com.jalraren.android.ui.fragment.ctl_group_details

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.ControllerType
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

// This file shows one part of the CtlGroupDetailsViewModelImpl class: the controller
// actions that apply load shed and power level changes to the group's devices, plus
// the lazily created event, data and listener accessors.
// Members used here but declared in other parts of the class:
//   private val devicesEmails: Array<String>
//   private val devicesPasswords: Array<String>
//   private val devicesIds: IntArray
class CtlGroupDetailsViewModelImpl(
    private val dbPoolPumpUseCase: DBPoolPumpUseCase,
    private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val powerLevelUseCase: PowerLevelUseCase
) :
    BaseCoViewModel(),
    CtlGroupDetailsViewModel {

    /**
     * Both request methods match controllerType against these values. Any other value falls
     * through to the logging branch.
     */
    companion object {
        private const val CONTROLLER_WATER_HEATER_TYPE = 4
        private const val CONTROLLER_EV_CHARGER_TYPE = 5
        private const val CONTROLLER_POOL_PUMP_TYPE = 6
    }

    /**
     * Wraps this already built view model for the provider factory.
     */
    class FactoryImpl(viewModel: CtlGroupDetailsViewModelImpl) :
        ViewModelProviderFactory<CtlGroupDetailsViewModel>(viewModel),
        CtlGroupDetailsViewModel.Factory

    // region Live data
    override val toastEvent: SingleLiveEvent<Int> by toastEventDelegate
    private val itemsData: MutableLiveData<List<BaseListItem>> by itemsDataDelegate
    override val startDeviceDetailsEvent: SingleLiveEvent<Device> by startDeviceDetailsEventDelegate
    private val observerUpdateData: Observer<Boolean> by observerUpdateDataDelegate
    private val observerAfterUpdateData: Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> by observerAfterUpdateDataDelegate
    override val resetControllerEvent: SingleLiveEvent<BaseListItem> by resetControllerEventDelegate
    // endregion

    // region Click listeners
    private val onClickBtnClearData: View.OnClickListener by onClickBtnClearDataDelegate
    private val onClickBtnApplyData: View.OnClickListener by onClickBtnApplyDataDelegate
    private val onDeviceClickListener: OnEntityClickListener<Device> by onDeviceClickListenerDelegate
    private val onControllerSwitchOnOff by onControllerSwitchOnOffDelegate
    private val onControllerPowerLevel by onControllerPowerLevelDelegate
    private val onControllerOffset by onControllerOffsetDelegate
    private val onControllerHold by onControllerHoldDelegate
    private val onControllerTemperature by onControllerTemperatureDelegate
    private val onControllerFan by onControllerFanDelegate
    private val onControllerMode by onControllerModeDelegate
    private val onControllerSwitchUserOverride by onControllerSwitchUserOverrideDelegate
    // endregion

    // region Call the network request

    private fun loadShedByType(@ControllerType controllerType: Int, on: Int) {
        // This runs as a launched coroutine, so the method returns before the request finishes.
        launch {
            try {
                // The device flag is sent inverted: on = 1 sends 0 and any other value sends 1.
                // The local rows below keep `on` as given.
                loadShedUseCase
                    .loadShed(devicesEmails, devicesPasswords, devicesIds, if (on == 1) 0 else 1)
                    .await()
                // Local rows change only after the request completes. An SCNException skips this
                // step, so the database keeps its old values.
                when (controllerType) {
                    CONTROLLER_EV_CHARGER_TYPE ->
                        dbEVChargerUseCase.updateEVChargerIntFields(
                            devicesIds, "isOnOrOff", on, "lastModificationRelay"
                        )
                    CONTROLLER_POOL_PUMP_TYPE ->
                        dbPoolPumpUseCase.updatePoolPumpIntFields(
                            devicesIds, "isOnOrOff", on, "lastModificationRelay"
                        )
                    // Unlike the other two types, no modification field name is passed for water
                    // heaters.
                    CONTROLLER_WATER_HEATER_TYPE ->
                        dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                            devicesIds, "isOnOrOff", on
                        )
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                // Failures are reported through errorMessage instead of being rethrown. Only
                // SCNException is caught here.
                errorMessage.value = e.message
            }
        }
    }

    private fun setPowerLevelByType(@ControllerType controllerType: Int, powerLevel: Int) {
        launch {
            try {
                // The request carries ten times the level, so a level of 5 is sent as 50. The
                // local rows store the unscaled 5.
                powerLevelUseCase
                    .powerLevel(devicesEmails, devicesPasswords, devicesIds, powerLevel * 10)
                    .await()
                // There is no water heater branch here. For that type the request has already been
                // sent, and only a log line is written instead of a database update.
                when (controllerType) {
                    CONTROLLER_EV_CHARGER_TYPE ->
                        dbEVChargerUseCase.updateEVChargerIntFields(
                            devicesIds, "powerLevel", powerLevel, "lastModificationPowerLevel"
                        )
                    CONTROLLER_POOL_PUMP_TYPE ->
                        dbPoolPumpUseCase.updatePoolPumpIntFields(
                            devicesIds, "powerLevel", powerLevel, "lastModificationPowerLevel"
                        )
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    // endregion
}
