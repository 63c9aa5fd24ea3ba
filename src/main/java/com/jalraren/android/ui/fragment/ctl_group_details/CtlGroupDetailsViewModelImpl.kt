package com.jalraren.android.ui.fragment.ctl_group_details

import android.net.Uri
import androidx.lifecycle.LiveData
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ctl_groups.controllers.base.ControllerClearDataItem

/**
 * Builds the control group details list and shares one set of lazily created click handlers across
 * its items.
 */
class CtlGroupDetailsViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase,
    private val dbPoolPumpUseCase: DBPoolPumpUseCase,
    private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase,
    internal val preference: PreferenceRepository,
    internal val networkReceiver: NetworkReceiver,
    private val eventReceiver: EventReceiver,
    private val thermostatModeUseCase: ThermostatModeUseCase,
    private val sendHoldUseCase: SendThermostatHoldUseCase,
    private val fanModeUseCase: FanModeUseCase,
    private val setpointModeUseCase: SetpointUseCase,
    private val offsetUseCase: OffsetUseCase,
    private val setUserOverrideUseCase: SetOverrideUseCase,
    private val loadShedUseCase: LoadShedUseCase,
    private val powerLevelUseCase: PowerLevelUseCase
) : BaseCoViewModel(), CtlGroupDetailsViewModel {

    companion object {
        private const val TAG = "CtlGroupDetails"
    }

    override val startDeviceDetailsEvent by lazy { newStartDeviceDetailsEvent() }
    override val resetControllerEvent by lazy { newResetControllerEvent() }
    override val toastEvent by lazy { newToastEvent() }
    private val itemsData by lazy { newItemsData() }

    /**
     * Held in a lazy property so that removeObserver in onCleared receives the same instance that
     * was registered in init.
     */
    private val observerAfterUpdateData by lazy { newObserverAfterUpdateData() }

    private val observerUpdateData by lazy { newObserverUpdateData() }

    override val onDeviceClickListener by lazy { newOnDeviceClickListener() }
    private val onClickBtnClearData by lazy { newOnClickBtnClearData() }
    private val onControllerSwitchUserOverride by lazy { newOnControllerSwitchUserOverride() }
    private val onControllerSwitchOnOff by lazy { newOnControllerSwitchOnOff() }
    private val onControllerPowerLevel by lazy { newOnControllerPowerLevel() }
    private val onControllerOffset by lazy { newOnControllerOffset() }
    private val onControllerHold by lazy { newOnControllerHold() }
    private val onControllerTemperature by lazy { newOnControllerTemperature() }
    private val onControllerFan by lazy { newOnControllerFan() }
    private val onControllerMode by lazy { newOnControllerMode() }
    override val onClickBtnApplyData by lazy { newOnClickBtnApplyData() }

    private lateinit var heatTemperatures: FloatArray

    private lateinit var coolTemperatures: FloatArray

    private var controllerType = 0

    private lateinit var devicesIds: IntArray

    private lateinit var devicesEmails: Array<String>

    private lateinit var devicesPasswords: Array<String>

    private lateinit var types: IntArray

    /**
     * Uri.EMPTY means no uri has been stored yet; getCtlGroupDetails refuses to build items while
     * it stays empty.
     */
    private var uri: Uri = Uri.EMPTY

    /**
     * -1 means no device type has been stored yet; it doubles as the keep-previous marker for
     * getCtlGroupDetails.
     */
    private var deviceType = -1

    private var controllerItem: BaseListItem? = null

    init {
        // observeForever has no lifecycle owner, so these observers stay registered until
        // onCleared removes them; dropping that removal keeps the view model reachable from
        // eventReceiver.
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
    }

    override fun onCleared() {
        super.onCleared()

        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    // Uri.EMPTY and -1 keep the previously stored uri and device type.
    override fun getCtlGroupDetails(uri: Uri, deviceType: Int, loading: Boolean): LiveData<List<BaseListItem>> {
        if (uri != Uri.EMPTY) {
            this.uri = uri
        }
        if (deviceType != -1) {
            this.deviceType = deviceType
        }

        // The list is rebuilt only on the first call or when loading is true; otherwise the
        // existing LiveData is returned with its cached value.
        if (itemsData.value == null || loading) {
            // Without both a stored uri and a device type nothing is built, and itemsData may
            // still hold no value.
            if (this.uri == Uri.EMPTY || this.deviceType == -1) return itemsData

            val items = mutableListOf<BaseListItem>()
            controllerItem = getControllerByType()
            // The clear-data item is added only when a controller item exists, and always directly
            // before it.
            controllerItem?.also {
                items.add(ControllerClearDataItem(onClickBtnClearData))

                items.add(it)
            }

            initAuxiliaryData()

            initItems(items)
        }

        return itemsData
    }
}
