/*
 * Drives a controller-group screen that shows one bulk controller above a list of devices and
 * pushes its settings to all of those devices at once. getCtlGroupDetails keeps the group uri and
 * device type. getControllerByType then picks a controller item and records controllerType, and
 * two coroutines load the device list and the per-device auxiliary arrays. When Apply is pressed,
 * onApplyClick reads the chosen values from PreferenceRepository and routes them by controllerType
 * to one apply method. Each apply method starts separate coroutines that call an API use case and
 * update the matching local DB records. All of these coroutines share the devicesIds,
 * devicesEmails, devicesPasswords and types arrays, and any SCNException is reported through
 * errorMessage.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.enums.ControllerType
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
import com.jalraren.android.extension.logD
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.ctl_groups.controllers.EvChargerControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.PoolPumpControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThCtControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThEmersonControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThMitsubishiControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.ThPtacControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.WhControllerItem
import com.jalraren.android.ui.items.ctl_groups.controllers.base.ControllerClearDataItem
import com.jalraren.android.ui.items.small_list.CameraSmallListItem
import com.jalraren.android.ui.items.small_list.EVChargerSmallListItem
import com.jalraren.android.ui.items.small_list.EagleSmallListItem
import com.jalraren.android.ui.items.small_list.NewSnapSmallListItem
import com.jalraren.android.ui.items.small_list.PoolPumpSmallListItem
import com.jalraren.android.ui.items.small_list.ThCtSmallListItem
import com.jalraren.android.ui.items.small_list.ThEmersonSmallListItem
import com.jalraren.android.ui.items.small_list.ThMitsubishiSmallListItem
import com.jalraren.android.ui.items.small_list.ThPtacSmallListItem
import com.jalraren.android.ui.items.small_list.WHSmallListItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

/**
 * View model for the group details screen. It receives one DB use case for each device family that
 * it writes to and one API use case for each command it can send.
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

    /**
     * The three type constants hold the same values that getControllerByType stores in
     * controllerType for water heaters (4), EV chargers (5) and pool pumps (6); loadShedByType and
     * setPowerLevelByType switch on them.
     */
    companion object {
        private const val TAG = "CtlGroupDetails"

        private const val CONTROLLER_WATER_HEATER_TYPE = 4
        private const val CONTROLLER_EV_CHARGER_TYPE = 5
        private const val CONTROLLER_POOL_PUMP_TYPE = 6
    }

    /**
     * Hands this existing instance to the provider, so the fragment gets this view model instead
     * of a newly built one.
     */
    class FactoryImpl(viewModel: CtlGroupDetailsViewModelImpl) :
        ViewModelProviderFactory<CtlGroupDetailsViewModel>(viewModel),
        CtlGroupDetailsViewModel.Factory

    /**
     * One-shot events for the fragment: open a device's details, reset a controller item, and show
     * a toast by string resource id.
     */
    override val startDeviceDetailsEvent: SingleLiveEvent<Device> by lazy(StartDeviceDetailsEventFactory)
    override val resetControllerEvent: SingleLiveEvent<BaseListItem> by lazy(ResetControllerEventFactory)
    override val toastEvent: SingleLiveEvent<Int> by lazy(ToastEventFactory)
    /**
     * Backing list returned by getCtlGroupDetails; a null value means no list has been built yet,
     * which forces the first build.
     */
    private val itemsData: MutableLiveData<List<BaseListItem>> by lazy(ItemsDataFactory)

    /**
     * The init block registers this observer, so it is created during construction even though it
     * is declared lazy.
     */
    private val observerAfterUpdateData: Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> by lazy(ObserverAfterUpdateDataFactory(this))

    private val observerUpdateData: Observer<Boolean> by lazy(ObserverUpdateDataFactory(this))

    /**
     * The click and change listeners below are handed to the controller and device items; each one
     * is created the first time an item needs it.
     */
    private val onDeviceClickListener: OnEntityClickListener<Device> by lazy(OnDeviceClickListenerFactory(this))
    private val onClickBtnClearData: View.OnClickListener by lazy(ClearClickListenerFactory(this))
    private val onControllerSwitchUserOverride by lazy(ControllerSwitchUserOverrideFactory(this))
    private val onControllerSwitchOnOff by lazy(ControllerSwitchOnOffFactory(this))
    private val onControllerPowerLevel by lazy(ControllerPowerLevelFactory(this))
    private val onControllerOffset by lazy(ControllerOffsetFactory(this))
    private val onControllerHold by lazy(ControllerHoldFactory(this))
    private val onControllerTemperature by lazy(ControllerTemperatureFactory(this))
    private val onControllerFan by lazy(ControllerFanFactory(this))
    private val onControllerMode by lazy(ControllerModeFactory(this))
    private val onClickBtnApplyData: View.OnClickListener by lazy(ApplyClickListenerFactory(this))

    /**
     * Heat and cool setpoints for each device, from the auxiliary data; setSetpointByType sends
     * them for a CT side that the user left unchanged.
     */
    private lateinit var heatTemperatures: FloatArray

    private lateinit var coolTemperatures: FloatArray

    /**
     * Set by getControllerByType: 0 CT, 1 PTAC, 2 Mitsubishi, 3 Emerson, 4 water heater, 5 EV
     * charger, 6 pool pump; onApplyClick dispatches on it. It stays 0 until a controller is
     * chosen.
     */
    private var controllerType = 0

    /**
     * Parallel per-device arrays filled together by initAuxiliaryData. The setpoint builders read
     * emails, passwords and types at every index of devicesIds, so these arrays are expected to be
     * at least as long as devicesIds.
     */
    private lateinit var devicesIds: IntArray

    private lateinit var devicesEmails: Array<String>

    private lateinit var devicesPasswords: Array<String>

    /**
     * Per-device type codes from the auxiliary data; they are sent with every setpoint request.
     */
    private lateinit var types: IntArray

    /**
     * Group uri; it stays Uri.EMPTY until a non-empty uri is passed in, and until then no list is
     * built.
     */
    private var uri: Uri = Uri.EMPTY

    /**
     * -1 means no device type has been given yet.
     */
    private var deviceType = -1

    /**
     * Controller item from the latest build, or null when the device type has no controller.
     */
    internal var controllerItem: BaseListItem? = null

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until onCleared
     * removes them.
     */
    init {
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
    }

    /**
     * Removes the forever observers added in init so the receiver no longer holds this view model
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    // Uri.EMPTY and -1 keep the previously stored uri and device type.
    override fun getCtlGroupDetails(uri: Uri, deviceType: Int, loading: Boolean): LiveData<List<BaseListItem>> {
        // The passed values are saved before the rebuild check, so a later call with only loading
        // = true reuses them.
        if (uri != Uri.EMPTY) {
            this.uri = uri
        }
        if (deviceType != -1) {
            this.deviceType = deviceType
        }

        // The list is rebuilt only the first time or when loading is forced; otherwise the same
        // LiveData is returned with its current list.
        if (itemsData.value == null || loading) {
            // If either value is still unset, for example on a first call with Uri.EMPTY, the
            // empty LiveData is returned and nothing is loaded.
            if (this.uri == Uri.EMPTY || this.deviceType == -1) return itemsData

            val items = mutableListOf<BaseListItem>()
            // As a side effect this sets controllerType, which onApplyClick later relies on.
            controllerItem = getControllerByType()
            controllerItem?.also {
                // The list order is the clear-data row, then the controller, then the devices
                // header and the devices. No controller rows are added when the type has no
                // controller.
                items.add(ControllerClearDataItem(onClickBtnClearData))

                items.add(it)
            }

            // The auxiliary load and the item load are separate coroutines with no ordering
            // between them, so Apply can be pressed before the auxiliary arrays arrive.
            initAuxiliaryData()

            initItems(items)
        }

        return itemsData
    }

    /**
     * Appends device rows to the list that already holds the controller rows and publishes it
     * once. Observers therefore never see a half-built list, and isLoading covers the whole load.
     */
    private fun initItems(items: MutableList<BaseListItem>) {
        launch {
            try {
                isLoading.value = true
                // Loads the group's devices from the local DB by the stored device type.
                val devices = dbDeviceUseCase.getDevicesByType(deviceType).await()
                // The header is added only when there are devices. With none, the published list
                // holds only the controller rows, or nothing when there is no controller.
                if (devices.isNotEmpty()) {
                    items.add(
                        HeaderItem(
                            HeaderEntity(
                                R.string.devices
                            )
                        )
                    )
                    // Each device gets the small list item for its runtime class. Classes not
                    // listed here map to null and are skipped.
                    devices.forEach { baseDevice ->
                        val item = when (baseDevice) {
                            is ThermostatCt -> ThCtSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is ThermostatPtac -> ThPtacSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is ThermostatMitsubishi -> ThMitsubishiSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is ThermostatEmerson -> ThEmersonSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is WaterHeater -> {
                                // Only water heaters of the group's device type are listed
                                if (baseDevice.deviceType == deviceType) WHSmallListItem(
                                    baseDevice,
                                    onDeviceClickListener
                                ) else null
                            }
                            is EVCharger -> EVChargerSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is PoolPump -> PoolPumpSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is NewSkySnap -> NewSnapSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is Camera -> CameraSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            is EagleMeter -> EagleSmallListItem(
                                baseDevice,
                                onDeviceClickListener
                            )
                            else -> null
                        }
                        item?.let {
                            items.add(item)
                        }
                    }
                }

                // The whole list is published at once; on an SCNException it is not published, and
                // the finally block still clears isLoading.
                itemsData.value = items
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Loads the ids, credentials, setpoints and types of the group's devices. If the call fails,
     * the fields keep their previous values, or stay uninitialized on the first load, so
     * onApplyClick returns early.
     */
    private fun initAuxiliaryData() {
        launch {
            try {
                val data =
                    dbGroupsUseCase.getCtlGroupsAuxiliaryData(uri, deviceType).await()
                devicesIds = data.devicesIds
                devicesEmails = data.devicesEmails
                devicesPasswords = data.devicesPasswords
                coolTemperatures = data.coolTemperatures
                heatTemperatures = data.heatTemperatures
                types = data.types
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    /**
     * Applies the controller values saved in preferences. A value of -1 means the user did not set
     * that field, and each apply method skips -1 fields.
     */
    internal fun onApplyClick() {
        // Nothing is applied until the auxiliary data has loaded; types is assigned last.
        if (!::types.isInitialized) {
            logD(TAG, "onApplyClick: Auxiliary data not loaded")
            return
        }
        val fan = preference.controllerFan
        val mode = preference.controllerMode
        val hold = preference.controllerHold
        val heat = preference.controllerHeat
        val cool = preference.controllerCool
        val offset = preference.controllerOffset
        val setpoint = preference.controllerHeat
        val userOverride = preference.controllerSwitchUserOverride
        val onOff = preference.controllerSwitchOnOff
        val powerLevel = preference.powerLevel
        // Routes by the controllerType that getControllerByType recorded. Any type outside 0 to 6
        // is only logged.
        when (controllerType) {
            0 ->
                applyCtThController(mode, fan, hold, cool, heat)
            1 ->
                applyPtacThController(
                    userOverride,
                    mode,
                    fan,
                    hold,
                    cool,
                    heat,
                    offset,
                    setpoint
                )
            2 ->
                applyMitsubishiThController(userOverride, offset, hold, cool, heat)
            3 ->
                applyEmersonThController(userOverride, offset, hold, cool, heat)
            5 ->
                applyEvChargerController(userOverride, onOff, powerLevel)
            6 ->
                applyPoolPumpController(userOverride, onOff, powerLevel)
            4 ->
                applyWhController(userOverride, onOff)
            else -> logD(TAG, "onApplyClick: Invalid controller type")
        }
    }

    // Picks the controller item for the current device type and records its controller type.
    private fun getControllerByType(): BaseListItem? {
        // Only the device type codes listed below have a controller. Any other code returns null,
        // so the screen shows just the device list and controllerType keeps its previous value.
        return when (deviceType) {
            105 -> {
                controllerType = 1
                ThPtacControllerItem(
                    onControllerOffset,
                    onControllerSwitchUserOverride,
                    onControllerMode,
                    onControllerFan,
                    onControllerHold,
                    onControllerTemperature,
                    onClickBtnApplyData
                )
            }
            9 -> {
                controllerType = 2
                ThMitsubishiControllerItem(
                    onControllerOffset,
                    onControllerSwitchUserOverride,
                    onControllerHold,
                    onControllerTemperature,
                    onClickBtnApplyData
                )
            }
            7 -> {
                controllerType = 3
                ThEmersonControllerItem(
                    onControllerOffset,
                    onControllerSwitchUserOverride,
                    onControllerHold,
                    onControllerTemperature,
                    onClickBtnApplyData
                )
            }
            5, 106,
            107, 108,
            109, 112 -> {
                controllerType = 4
                WhControllerItem(
                    onControllerSwitchUserOverride,
                    onControllerSwitchOnOff,
                    onClickBtnApplyData
                )
            }
            239, 240,
            241, 242,
            243 -> {
                controllerType = 0
                ThCtControllerItem(
                    onControllerFan,
                    onControllerMode,
                    onControllerHold,
                    onControllerTemperature,
                    onClickBtnApplyData
                )
            }
            8, 110, 113 -> {
                controllerType = 5
                EvChargerControllerItem(
                    onControllerSwitchUserOverride,
                    onControllerSwitchOnOff,
                    onControllerPowerLevel,
                    onClickBtnApplyData
                )
            }
            111,
            114 -> {
                controllerType = 6
                PoolPumpControllerItem(
                    onControllerSwitchUserOverride,
                    onControllerSwitchOnOff,
                    onControllerPowerLevel,
                    onClickBtnApplyData
                )
            }
            else -> null
        }
    }

    /**
     * Fan, mode, hold and setpoint each start their own coroutine, so the requests run
     * concurrently with no guaranteed order between them.
     */
    private fun applyCtThController(mode: Int, fan: Int, hold: Int, cool: Int, heat: Int) {
        if (fan != -1) setFanMode(0, fan)
        if (mode != -1) setThermostatMode(0, mode)
        if (hold != -1) setHoldByType(0, hold)
        // Setpoints arrive as offsets from 35 (the CT controller's scale), so heat 35 is sent as
        // 70f. A -1 side passes through as -1f, so only the side that changed is updated.
        if (heat != -1 || cool != -1)
            setSetpointByType(
                0,
                if (heat != -1) heat.toFloat() + 35 else heat.toFloat(),
                if (cool != -1) cool.toFloat() + 35 else cool.toFloat()
            )
    }

    /**
     * Heat and cool are offsets from 60, for example heat 10 → 70f and cool 16 → 76f. A -1 side
     * stays -1f, and setMitsubishiSetpoint returns without a request when both sides are -1.
     */
    private fun applyMitsubishiThController(
        userOverride: Int, offset: Int, hold: Int, cool: Int, heat: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(
            2,
            userOverride
        )
        if (offset != -1) setThMitsubishiOffset(offset.toFloat())
        if (hold != -1) setHoldByType(2, hold)
        setMitsubishiSetpoint(
            if (heat != -1) heat.toFloat() + 60 else heat.toFloat(),
            if (cool != -1) cool.toFloat() + 60 else cool.toFloat()
        )
    }

    /**
     * Same scale as Mitsubishi, for example heat 8 → 68f. setEmersonSetpoint sends nothing when
     * both sides are -1.
     */
    private fun applyEmersonThController(
        userOverride: Int, offset: Int, hold: Int, cool: Int, heat: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(3, userOverride)
        if (offset != -1) setThEmersonOffset(offset.toFloat())
        if (hold != -1) setHoldByType(3, hold)
        setEmersonSetpoint(
            if (heat != -1) heat.toFloat() + 60 else heat.toFloat(),
            if (cool != -1) cool.toFloat() + 60 else cool.toFloat()
        )
    }

    /**
     * The PTAC fan and mode values are list positions that are mapped to device codes. Fan 0/1/2 →
     * 0/3/5, and mode 0/1/2/3 → 0/3/4/8, so a chosen mode of 2 is sent as 4.
     */
    private fun applyPtacThController(
        userOverride: Int, mode: Int, fan: Int, hold: Int, cool: Int,
        heat: Int, offset: Int, setpoint: Int
    ) {
        if (userOverride != -1) setUserOverrideByType(1, userOverride)
        if (fan != -1) when (fan) {
            0 -> setFanMode(1, 0)
            1 -> setFanMode(1, 3)
            2 -> setFanMode(1, 5)
            else -> logD("CtlGroupDetails", "applyPtacThController: Invalid PTAC thermostat fan mode")
        }

        if (mode != -1) when (mode) {
            0 -> setThermostatMode(1, 0)
            1 -> setThermostatMode(1, 3)
            2 -> setThermostatMode(1, 4)
            3 -> setThermostatMode(1, 8)
            else -> logD("CtlGroupDetails", "Invalid ptac thermostat mode")
        }

        if (hold != -1) setHoldByType(1, hold)
        if (offset != -1) setThPtacOffset(offset.toFloat())
        // Only a single setpoint is sent, as an offset from 60, for example 12 → 72f. Cool is
        // passed as -1f, so setSetpointByType fills every device's cool entry with -1f and writes
        // no cool value to the DB.
        if (setpoint != -1) setSetpointByType(1, setpoint.toFloat() + 60, -1f)

    }

    /**
     * The on/off choice goes through load shedding; loadShedByType inverts it for the request.
     */
    private fun applyWhController(userOverride: Int, on: Int) {
        if (userOverride != -1) setUserOverrideByType(4, userOverride)
        if (on != -1) loadShedByType(4, on)
    }

    /**
     * The power level preference is zero-based and is shifted by one here. setPowerLevelByType
     * then multiplies by 10, so choice 4 is stored as 5 and sent as 50.
     */
    private fun applyEvChargerController(userOverride: Int, on: Int, powerLevel: Int) {
        if (userOverride != -1) setUserOverrideByType(
            5,
            userOverride
        )
        if (on != -1) loadShedByType(5, on)
        if (powerLevel != -1) setPowerLevelByType(
            5,
            powerLevel + 1
        )
    }

    /**
     * Same shift as the EV charger: pool pump choice 0 is stored as 1 and sent as 10.
     */
    private fun applyPoolPumpController(userOverride: Int, on: Int, powerLevel: Int) {
        if (userOverride != -1) setUserOverrideByType(6, userOverride)
        if (on != -1) loadShedByType(6, on)
        if (powerLevel != -1) setPowerLevelByType(6, powerLevel + 1)
    }

    /**
     * Sends the fan mode to every device, then writes the DB only after the request succeeds. A
     * failed request skips the DB write and sets errorMessage.
     */
    private fun setFanMode(@ControllerType controllerType: Int, fanMode: Int) {
        launch {
            try {
                val fanModeRequest = fanModeUseCase.fanMode(
                    devicesEmails, devicesPasswords, devicesIds, fanMode
                )
                fanModeRequest.await()

                // Only CT (0) and PTAC (1) have a fan DB field here; any other type is logged
                // after the request has already been sent.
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
                errorMessage.value = exception.message
            }
        }
    }

    /**
     *   Send mode to devices and update local db record.
     */
    private fun setThermostatMode(@ControllerType controllerType: Int, mode: Int) {
        launch {
            try {
                val jobThermostatMode = thermostatModeUseCase.thermostatMode(devicesEmails, devicesPasswords, devicesIds, mode)
                jobThermostatMode.await()

                when (controllerType) {
                    0 -> dbThermostatUseCase.updateThermostatCtIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    1 -> dbThermostatUseCase.updateThermostatPtacIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    3 -> dbThermostatUseCase.updateThermostatEmersonIntFields(devicesIds, "mode", mode, "lastModificationMode")
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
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

    /**
     * Builds one heat array and one cool array with an entry per device and sends them in a single
     * request in Fahrenheit. For CT, a -1 side is replaced by the stored per-device values, so
     * each device keeps its current setpoint. For example, heat 70f and cool -1f over three
     * devices gives heat [70,70,70] and cool = coolTemperatures.
     */
    private fun setSetpointByType(@ControllerType tstatType: Int, heat: Float, cool: Float) {
        launch {
            try {
                // The log is the only response to an invalid type; execution continues into the
                // array building.
                if (tstatType !in 0..3) {
                    logD(TAG, "onApplyClick: Invalid controller type")
                }

                // An invalid type still sends the request, with empty setpoint arrays
                val heatSetpoints =
                    if (tstatType !in 0..3) {
                        FloatArray(0)
                    } else if (tstatType == 0 && heat == -1.0F) {
                        heatTemperatures
                    } else {
                        FloatArray(devicesIds.size) { heat }
                    }
                // For a non-CT type a -1 cool becomes a -1f entry per device, as PTAC does. An
                // unchanged CT side instead reuses coolTemperatures.
                val coolSetpoints =
                    if (tstatType !in 0..3) {
                        FloatArray(0)
                    } else if (tstatType == 0 && cool == -1.0F) {
                        coolTemperatures
                    } else {
                        FloatArray(devicesIds.size) { cool }
                    }

                // update db
                if (heat != -1.0F) when (tstatType) {
                    // The DB writes for each side happen before the request is sent, unlike the
                    // fan, mode and hold setters, which write only after a successful request.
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
                // Cool is written only when it was set, using the same per-type branches as heat.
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

                // One request carries the whole group's ids, credentials and types, with the
                // arrays built above.
                setpointModeUseCase.setPoint(
                    devicesEmails, devicesPasswords, devicesIds, types,
                    heatSetpoints, coolSetpoints, "F"
                ).await()
            } catch (e: SCNException) {
                errorMessage.value = e.message
                return@launch
            }
        }
    }

    /**
     * Mitsubishi gets a separate request row per side, with the other side set to -1f. When both
     * sides are set, the arrays hold each device twice: heat rows first, then cool rows.
     */
    private fun setMitsubishiSetpoint(heat: Float, cool: Float) {
        if (heat == -1f && cool == -1f) {
            return
        }

        launch {
            try {
                // Initialize array sizes based on which parameters are provided
                val heatCoolArraysSize = if (heat != -1f && cool != -1f) {
                    // Example with devices a and b, heat 70 and cool 76: size 4, ids [a,b,a,b],
                    // heats [70,70,-1,-1], cools [-1,-1,76,76]. With cool only, the size is 2 and
                    // the cool rows start at 0.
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
                        devicesEmailsUpdate[i] = devicesEmails[i]
                        devicesPasswordsUpdate[i] = devicesPasswords[i]
                        typesUpdate[i] = types[i]
                        heatTemperaturesUpdate[i] = heat
                        coolTemperaturesUpdate[i] = -1f  // Don't set cool when setting heat
                    }
                }

                // Then cool path
                // Initialize coolOffset
                val coolOffset = if (heat == -1f) 0 else devicesIds.size

                // As on the heat path, the DB is written before the single API call below.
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
                        // Shifts the cool rows past the heat rows when both were set; otherwise
                        // the rows start at index 0.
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
                errorMessage.value = e.message
            }
        }
    }

    // -1 marks a temperature that is not set; heat entries are sent first, then cool entries
    private fun setEmersonSetpoint(heatTemperature: Float, coolTemperature: Float) {
        if (heatTemperature == -1f && coolTemperature == -1f)
            return

        launch {
            try {

                // Twice the device count when both sides are set, so heat and cool each get their
                // own row per device.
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
                    dbThermostatUseCase.updateThermostatEmersonFloatFields(devicesIds, "heatTemperature", heatTemperature, "lastModificationHeat")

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

                    // Example with three devices and both sides set: the heat rows use indices 0
                    // to 2 and the cool rows 3 to 5, each repeating the ids, credentials and types
                    // in the same order.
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
                errorMessage.value = exception.message
            }
        }
    }

    /**
     * Sends the PTAC offset in Fahrenheit to every device, and updates the DB only if the request
     * succeeds.
     */
    private fun setThPtacOffset(offset: Float) {
        launch {
            try {

                offsetUseCase.offset(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

                dbThermostatUseCase.updateThermostatPtacFloatFields(devicesIds, "offset", offset, "lastModificationOffset")

            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            }
        }
    }

    /**
     * The override request passes only device ids, with no credentials. Type 0 (CT) has no DB
     * branch and is only logged after the request.
     */
    private fun setUserOverrideByType(@ControllerType controllerType: Int, userOverride: Int) {
        launch {
            try {
                // set user override through the API
                setUserOverrideUseCase.setUserOverride(devicesIds, userOverride).await()

                // update user override in DB.
                when (controllerType) {
                    // Each controller type writes the same "userOverride" field through its own
                    // device family's DB use case.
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
                errorMessage.value = e.message
            }
        }
    }

    /**
     * Same flow as the PTAC offset, writing to the Mitsubishi records.
     */
    private fun setThMitsubishiOffset(offset: Float) {
        launch {
            try {
                // set offset through the API
                offsetUseCase.offset(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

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
     * Same flow as the PTAC offset, writing to the Emerson records.
     */
    private fun setThEmersonOffset(offset: Float) {
        launch {
            try {
                // set offset through the API
                offsetUseCase.offset(devicesEmails, devicesPasswords, devicesIds, offset, "F").await()

                // update offset in DB.
                dbThermostatUseCase.updateThermostatEmersonFloatFields(
                        devicesIds, "offset", offset, "lastModificationOffset"
                )
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    /**
     * The request value is inverted: on = 1 sends load shed 0, and any other value sends 1. The DB
     * stores the on value exactly as chosen.
     */
    private fun loadShedByType(@ControllerType controllerType: Int, on: Int) {
        launch {
            try {
                loadShedUseCase
                    .loadShed(devicesEmails, devicesPasswords, devicesIds, if (on == 1) 0 else 1)
                    .await()
                when (controllerType) {
                    CONTROLLER_EV_CHARGER_TYPE ->
                        dbEVChargerUseCase.updateEVChargerIntFields(
                            devicesIds, "isOnOrOff", on, "lastModificationRelay"
                        )
                    CONTROLLER_POOL_PUMP_TYPE ->
                        dbPoolPumpUseCase.updatePoolPumpIntFields(
                            devicesIds, "isOnOrOff", on, "lastModificationRelay"
                        )
                    // The water heater update passes no last-modification field name, unlike the
                    // EV charger and pool pump updates.
                    CONTROLLER_WATER_HEATER_TYPE ->
                        dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                            devicesIds, "isOnOrOff", on
                        )
                    else -> logD("CtlGroupDetails", "onApplyClick: Invalid controller type")
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    /**
     * The request carries ten times the stored level, for example 5 → 50. Only EV chargers and
     * pool pumps have a DB branch.
     */
    private fun setPowerLevelByType(@ControllerType controllerType: Int, powerLevel: Int) {
        launch {
            try {
                powerLevelUseCase
                    .powerLevel(devicesEmails, devicesPasswords, devicesIds, powerLevel * 10)
                    .await()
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
}
