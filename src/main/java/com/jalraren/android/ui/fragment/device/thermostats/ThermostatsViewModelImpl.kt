/*
 * Shows the thermostats stored in the local database as a filtered list and sends setpoint, mode
 * and fan mode commands for them. updateData loads the thermostat devices into the thermostats
 * cache and calls updateList, which sorts that cache, filters it by filterText and builds one list
 * item per device, wired to shared listeners. The listeners route item callbacks to private
 * command methods. Each command resets the cache timer, awaits the API use case, then writes the
 * new value to the local thermostat table chosen by the numeric device type code. SCNException
 * failures are reported through errorMessage, and loading progress through isLoading.
 */
package com.jalraren.android.ui.fragment.device.thermostats

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.ThCtListItem
import com.jalraren.android.ui.items.device.ThEmersonListItem
import com.jalraren.android.ui.items.device.ThMitsubishiListItem
import com.jalraren.android.ui.items.device.ThPtacListItem
import com.jalraren.android.ui.listener.device.OnFanModeChangedListener
import com.jalraren.android.ui.listener.device.OnModeChangedListener
import com.jalraren.android.ui.listener.device.OnSetpointChangedListener
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class ThermostatsViewModelImpl(dbDeviceUseCase: DBDeviceUseCase, networkReceiver: NetworkReceiver,
                               eventReceiver: EventReceiver,
                               deleteDeviceUseCase: DeleteDeviceUseCase,
                               private val thermostatModeUseCase: ThermostatModeUseCase,
                               private val setpointUseCase: SetpointUseCase,
                               private val fanModeUseCase: FanModeUseCase,
                               private val dbThermostatUseCase: DBThermostatUseCase,
                               ) :
    BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase), ThermostatsViewModel {
    /**
     * Exposes an already constructed instance of this view model through ViewModelProviderFactory,
     * typed as ThermostatsViewModel.
     */
    class FactoryImpl(viewModel: ThermostatsViewModelImpl) :
        ViewModelProviderFactory<ThermostatsViewModel>(viewModel),
        ThermostatsViewModel.Factory

    /**
     * Holds the thermostats last read by updateData. updateList sorts it in place, so its order
     * after a list build is the sorted order, not the database order.
     */
    private val thermostats: ArrayList<Device> by lazy { ArrayList() }

    /**
     * Built lazily once, so every list item from addFilterThermostats shares this single instance;
     * it passes all arguments unchanged to setSetpointParams.
     */
    private val onSetpointChangedListener by lazy {
        object : OnSetpointChangedListener {
            override fun onSetpointChanged(email: String, pass: String, id: Int, deviceType: Int, state: Int,
                                           type: Int, heat: Float, cool: Float, units: String) {
                setSetpointParams(email, pass, id, deviceType, state, type, heat, cool, units)
            }
        }
    }
    /**
     * The type argument here reaches thermostatMode, where it picks the local table by device type
     * code and is not sent to the API.
     */
    private val onModeChangedListener by lazy {
        object : OnModeChangedListener {
            override fun onModeChanged(email: String, pass: String, id: Int, type: Int, mode: Int) {
                thermostatMode(email, pass, id, type, mode)
            }
        }
    }
    /**
     * The listener's argument order matches fanMode's own order (id, type, fanMode, email, pass),
     * so the values pass straight through.
     */
    private val onFanModeChangedListener by lazy {
        object : OnFanModeChangedListener {
            override fun onFanModeChanged(id: Int, type: Int, fanMode: Int, email: String, pass: String) {
                fanMode(id, type, fanMode, email, pass)
            }
        }
    }


    /** Data handling
     */

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val devices = dbThermostatUseCase.getThermostatDevices().await()

                // Clearing before addAll makes a reload replace the cache rather than append to
                // it. If await throws, clear is never reached and the previous cache stays intact.
                thermostats.clear()

                thermostats.addAll(devices)

                // updateList launches its own coroutine, which sets isLoading on its own, apart
                // from the finally block below.
                updateList()
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true
            try {
                // An empty cache shows errorEmptyItem. return@launch still runs the finally block,
                // so isLoading is reset.
                if (thermostats.isEmpty()) {
                    itemsData.value = errorEmptyItem
                    return@launch
                }
                val items = ArrayList<BaseListItem>()

                // Sorting mutates the shared cache rather than a copy.
                DevicesUtils.sortThermostats(thermostats)

                // add filtered Thermostats
                addFilterThermostats(items, DevicesUtils.filterDevicesByName(thermostats, filterText))

                // Separates an empty result of filtering or conversion from an empty cache.
                // Devices that match the filter but belong to no class handled in
                // addFilterThermostats also end here as errorSearchResultItem.
                itemsData.value = if (items.isEmpty()) errorSearchResultItem else items
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }


    /** Commands
     */

    private fun setSetpointParams(
        email: String,
        pass: String,
        id: Int,
        deviceType: Int,
        state: Int,
        type: Int,
        heat: Float,
        cool: Float,
        units: String
    ) {
        launch {
            try {
                // The timer is reset before the network call, so it is reset even when the call
                // fails.
                this@ThermostatsViewModelImpl.resetCacheTimer()
                // Single-element arrays wrap this one device for the batch-shaped use case API.
                setpointUseCase
                    .setPoint(arrayOf(email), arrayOf(pass), intArrayOf(id), intArrayOf(type), floatArrayOf(heat), floatArrayOf(cool), units)
                    .await()
                // The database is written only after the API call completes without throwing. For
                // codes 7, 9 and 105, state 1 stores heat, state 2 stores cool, and any other
                // state stores nothing. Codes 239 to 243 store both values. Example: deviceType 9,
                // state 2, cool 24.5 writes 24.5 to coolTemperature in the Mitsubishi table,
                // stamped through lastModificationCool.
                when (deviceType) {
                    7 -> when (state) {
                        1 -> dbThermostatUseCase.updateThermostatEmersonFloatFields(intArrayOf(id), "heatTemperature", heat, "lastModificationHeat")
                        2 -> dbThermostatUseCase.updateThermostatEmersonFloatFields(intArrayOf(id), "coolTemperature", cool, "lastModificationCool")
                    }
                    9 -> when (state) {
                        1 -> dbThermostatUseCase.updateThermostatMitsubishiFloatFields(intArrayOf(id), "heatTemperature", heat, "lastModificationHeat")
                        2 -> dbThermostatUseCase.updateThermostatMitsubishiFloatFields(intArrayOf(id), "coolTemperature", cool, "lastModificationCool")
                    }
                    105 -> when (state) {
                        1 -> dbThermostatUseCase.updateThermostatPtacFloatFields(intArrayOf(id), "heatTemperature", heat, "lastModificationHeat")
                        2 -> dbThermostatUseCase.updateThermostatPtacFloatFields(intArrayOf(id), "coolTemperature", cool, "lastModificationCool")
                    }
                    239, 240, 241, 242, 243 -> {
                        dbThermostatUseCase.updateThermostatCtFloatFields(intArrayOf(id), "heatTemperature", heat, "lastModificationHeat")
                        dbThermostatUseCase.updateThermostatCtFloatFields(intArrayOf(id), "coolTemperature", cool, "lastModificationCool")
                    }
                }
            } catch (e: SCNException) {
                // Only SCNException is caught; other exception types are not handled in this
                // block.
                errorMessage.value = e.message
            }
        }
    }

    private fun thermostatMode(email: String, pass: String, id: Int, type: Int, mode: Int) {
        launch {
            try {
                this@ThermostatsViewModelImpl.resetCacheTimer()
                // The mode goes to the API without the type. Here type only selects which local
                // table is updated.
                thermostatModeUseCase.thermostatMode(arrayOf(email), arrayOf(pass), intArrayOf(id), mode).await()
                // Code 9 has no branch, so for that type only the API call is made.
                when (type) {
                    7 -> dbThermostatUseCase.updateThermostatEmersonIntFields(intArrayOf(id), "mode", mode, "lastModificationMode")
                    105 -> dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(id), "mode", mode, "lastModificationMode")
                    239, 240, 241, 242, 243 -> dbThermostatUseCase.updateThermostatCtIntFields(intArrayOf(id), "mode", mode, "lastModificationMode")
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    private fun fanMode(id: Int, type: Int,  fanMode: Int, email: String, pass: String) {
        launch {
            try {
                this@ThermostatsViewModelImpl.resetCacheTimer()
                fanModeUseCase.fanMode(arrayOf(email), arrayOf(pass), intArrayOf(id), fanMode).await()
                // The fan mode is stored locally only for code 105 and codes 239 to 243; other
                // types get the API call alone.
                when (type) {
                    105 -> dbThermostatUseCase.updateThermostatPtacIntFields(intArrayOf(id), "fanMode", fanMode, "lastModificationFan")
                    239, 240, 241, 242, 243 -> dbThermostatUseCase.updateThermostatCtIntFields(intArrayOf(id), "fanMode", fanMode, "lastModificationFan")
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }

    /**
     * Appends items in the order of filterList, which follows the sorted cache. Each device is
     * matched by its runtime class: Ct and Ptac items get all three command listeners, Emerson
     * gets setpoint and mode, and Mitsubishi only setpoint. Devices of any other class add no
     * item.
     */
    private fun addFilterThermostats(items: MutableList<BaseListItem>, filterList: List<Device>) {
        if (filterList.isEmpty()) return
        filterList.forEach {
            when (it) {
                is ThermostatCt -> items += ThCtListItem(it, onDeviceClickListener, onDeviceMoreClickListener, onSetpointChangedListener, onModeChangedListener, onFanModeChangedListener)
                is ThermostatPtac -> items += ThPtacListItem(it, onDeviceClickListener, onDeviceMoreClickListener,onSetpointChangedListener, onModeChangedListener, onFanModeChangedListener)
                is ThermostatMitsubishi -> items += ThMitsubishiListItem(it, onDeviceClickListener, onDeviceMoreClickListener,onSetpointChangedListener)
                is ThermostatEmerson -> items += ThEmersonListItem(it, onDeviceClickListener, onDeviceMoreClickListener,onSetpointChangedListener, onModeChangedListener)
            }
        }
    }
}
