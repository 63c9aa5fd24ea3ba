package com.jalraren.android.ui.fragment.ctl_group_details

import android.net.Uri
import com.jalraren.android.R
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.extension.logD
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.HeaderItem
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
import kotlinx.coroutines.launch

class CtlGroupDetailsViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase,
    private val preference: PreferenceRepository
) : BaseCoViewModel(), CtlGroupDetailsViewModel {

    companion object {
        private const val TAG = "CtlGroupDetails"
    }

    private var uri: Uri? = null
    /**
     * A value of 0 is used for queries until it is assigned.
     */
    private var deviceType = 0

    private var devicesIds: IntArray? = null
    private var devicesEmails: Array<String>? = null
    private var devicesPasswords: Array<String>? = null
    private var controllerType = 0

    private var coolTemperatures: FloatArray? = null
    private var heatTemperatures: FloatArray? = null
    private var types: IntArray? = null


    /**
     * Builds the device rows for deviceType into the given list and publishes it as the item data.
     */
    private fun initItems(items: MutableList<BaseListItem>) {
        launch {
            try {
                // The flag is set before the await so the indicator covers the database query.
                isLoading().value = true
                val devices = dbDeviceUseCase.getDevicesByType(deviceType).await()
                // The header is added only when at least one device exists. With no devices the
                // list is still published, holding whatever the caller passed in.
                if (devices.isNotEmpty()) {
                    items.add(
                        HeaderItem(
                            HeaderEntity(
                                R.string.devices
                            )
                        )
                    )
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
                        // A null item means an unsupported device, or a water heater of another
                        // type. It is skipped without error, so the header can end up with no rows
                        // below it.
                        item?.let {
                            items.add(item)
                        }
                    }
                }

                // This publishes the caller's own list with the new entries appended after any
                // existing ones, not a copy.
                getItemsData().value = items
            } catch (e: SCNException) {
                getErrorMessage().value = e.message
            } finally {
                isLoading().value = false
            }
        }
    }

    /**
     * Loads per-device auxiliary arrays for uri and deviceType. Until this succeeds the fields
     * keep their previous values, initially null. On SCNException they are left unchanged and only
     * the error message is set.
     */
    private fun initAuxiliaryData() {
        launch {
            try {
                val data =
                    dbGroupsUseCase.getCtlGroupsAuxiliaryData(uri, deviceType).await()
                // All arrays come from one result object, so after success they describe the same
                // load.
                devicesIds = data.devicesIds
                devicesEmails = data.devicesEmails
                devicesPasswords = data.devicesPasswords
                coolTemperatures = data.coolTemperatures
                heatTemperatures = data.heatTemperatures
                types = data.types
            } catch (e: SCNException) {
                getErrorMessage().value = e.message
            }
        }
    }

    internal fun onApplyClick() {
        // All values are read from preferences at click time, so the latest saved settings are
        // used. Each branch passes on only the subset it needs.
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
        // Codes 0 to 6 select CT, PTAC, Mitsubishi and Emerson thermostats, then water heater, EV
        // charger and pool pump. Any other value only logs, and nothing is applied.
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
}
