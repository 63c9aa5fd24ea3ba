/*
 * Builds and drives the detail screen for a ThermostatCt device. updateData loads the device from
 * the local database into the shared `device` field and turns it into a list of rows: an optional
 * humidity row, fan, cool and heat controls, then general info. The control rows hold listeners
 * that route user picks into fanMode, setCool and setHeat. Those methods change the in-memory
 * device first, send the change to the remote use case, and write it to the database only after
 * the request succeeds. Every coroutine raises `isLoading` on start and clears it in `finally`,
 * and a failure shows the error and reloads the device from the database.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ct

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.diff.CoolDetailsEntity
import com.jalraren.android.domain.entity.diff.FanDetailsEntity
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.HeatDetailsEntity
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.device_details.CoolDetailsItem
import com.jalraren.android.ui.items.device_details.FanDetailsItem
import com.jalraren.android.ui.items.device_details.HeatDetailsItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.UiUtils

import kotlinx.coroutines.launch

/**
 * Takes the fan mode and set point use cases for remote writes and the thermostat database use
 * case for reads and local writes; the event receiver is only passed on to the base class.
 */
class ThCtDetailsViewModelImpl(eventReceiver: EventReceiver,
                               private val fanModeUseCase: FanModeUseCase,
                               private val setPointUseCase: SetpointUseCase,
                               private val dbThermostatUseCase: DBThermostatUseCase) :
    BaseDetailsViewModelImpl(eventReceiver), ThCtDetailsViewModel {

    /**
     * Runs in a coroutine, so the result arrives later through `itemsData` rather than as a return
     * value; the write paths also call this to reload after a failure.
     */
    override fun updateData(deviceId: Int) {
        launch {
            // The `finally` block clears this even on the early return for a missing device, so
            // the loading state cannot get stuck.
            isLoading.value = true
            try {
                // Replaces the shared `device`, so any unsaved edits the control methods made to
                // the previous object are dropped here.
                device = dbThermostatUseCase.getThermostatCt(deviceId).await()
                if (device == null) {
                    // A missing row gives the error list rather than an empty list; no error
                    // message is set in this case.
                    itemsData.value = errorLoadingDetails
                    return@launch
                }
                (device as? ThermostatCt)?.let {
                    // Row order is fixed: optional humidity, fan, cool, heat, a header, then
                    // device type, MAC and firmware.
                    val items = mutableListOf<BaseListItem>().apply {
                        // Humidity row is skipped for device types 243 and 241
                        if (it.deviceType != 243 && it.deviceType != 241) {
                            add(IndentItem(IndentEntity(UiUtils.dpToPx(16))))
                            add(
                                InfoDetailsItem(
                                    InfoDetailsEntity(
                                        R.string.humidity,
                                        String.format(
                                            SCNApplication.app.getString(
                                                R.string.gf_humidity_format
                                            ), it.humidity
                                        )
                                    )
                                )
                            )
                        }
                        // The current mode and state go in together with the listener that calls
                        // fanMode with the chosen position.
                        add(
                            FanDetailsItem(
                                FanDetailsEntity(it.fanMode, it.fanState),
                                onFanModeListener
                            )
                        )
                        // The cool and heat rows pass the same fixed pair 95 and 35 along with the
                        // device's current value.
                        add(
                            CoolDetailsItem(
                                CoolDetailsEntity(it.coolTemperature, 95, 35),
                                coolListener
                            )
                        )
                        add(
                            HeatDetailsItem(
                                HeatDetailsEntity(it.heatTemperature, 95, 35),
                                heatListener
                            )
                        )
                        add(
                            HeaderItem(
                                HeaderEntity(R.string.general_info)
                            )
                        )
                        add(
                            InfoDetailsItem(
                                InfoDetailsEntity(
                                    R.string.device_type,
                                    DevicesUtils.getDeviceTypeName(it.deviceType)
                                )
                            )
                        )
                        add(
                            InfoDetailsItem(
                                InfoDetailsEntity(
                                    R.string.mac_id,
                                    it.mac
                                )
                            )
                        )
                        add(
                            InfoDetailsItem(
                                InfoDetailsEntity(
                                    R.string.firmware,
                                    it.firmware
                                )
                            )
                        )
                    }
                    // Only reached when the loaded device is a ThermostatCt; any other non-null
                    // type leaves `itemsData` as it was.
                    itemsData.value = items
                }
            } catch (ex: SCNException) {
                // Only SCNException is caught; any other exception passes out of the coroutine
                // without setting these values.
                itemsData.value = errorLoadingDetails
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Sends a new fan mode for the loaded device, with an optimistic local update and a rollback
     * on failure.
     */
    private fun fanMode(position:Int) {
        (device as? ThermostatCt)?.let {
            // Picking the mode already in effect sends no request and does not touch the loading
            // state.
            if (it.fanMode == position) return
            val previousFanMode = it.fanMode
            // Set before the coroutine starts, and `previousFanMode` keeps the old value so the
            // catch block can restore it.
            it.fanMode = position
            launch {
                isLoading.value = true
                try {
                    resetCacheTimer()
                    // The use case takes arrays, so this single device is sent as one-element
                    // arrays of email, password and id.
                    fanModeUseCase.fanMode(
                        arrayOf(it.email),
                        arrayOf(it.password),
                        intArrayOf(it.id),
                        it.fanMode
                    ).await()
                    // Runs only after the remote call completes without throwing, so the database
                    // never holds a mode the request rejected.
                    dbThermostatUseCase.updateThermostatCtIntFields(
                        intArrayOf(it.id),
                        "fanMode",
                        it.fanMode,
                        "lastModificationFan"
                    )
                } catch (ex: SCNException) {
                    // Restores the old mode, then reloads from the database so the list shows the
                    // stored state again.
                    it.fanMode = previousFanMode
                    errorMessage.value = ex.message
                    updateData(it.id)
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Handed to every FanDetailsItem built in updateData; it is invoked with the picked mode
     * position.
     */
    private val onFanModeListener = OnEntityClickListener<Int> {
        fanMode(it)
    }

    private val coolListener = OnEntityClickListener<Int> {
        setCool(it)
    }

    /**
     * The picked whole number is stored as a float, for example 72 becomes 72.0f, and then both
     * set points are sent.
     */
    private fun setCool(cool: Int) {
        (device as? ThermostatCt)?.let {
            it.coolTemperature = cool.toFloat()
            updateSetPoint()
        }
    }

    private val heatListener = OnEntityClickListener<Int> {
        setHeat(it)
    }

    /**
     * Works the same way as setCool but sets the heat value; the cool value goes along unchanged
     * in the request.
     */
    private fun setHeat(heat: Int) {
        (device as? ThermostatCt)?.let {
            it.heatTemperature = heat.toFloat()
            updateSetPoint()
        }
    }

    /**
     * Sends the device's current heat and cool values together, whichever of them was just
     * changed.
     */
    private fun updateSetPoint() {
        (device as? ThermostatCt)?.let {
            launch {
                isLoading.value = true
                try {
                    resetCacheTimer()
                    // Heat and cool go in one request with the device's setPointType and the unit
                    // string "F".
                    setPointUseCase.setPoint(
                        arrayOf(it.email),
                        arrayOf(it.password),
                        intArrayOf(it.id),
                        intArrayOf(it.setPointType),
                        floatArrayOf(it.heatTemperature),
                        floatArrayOf(it.coolTemperature),
                        "F"
                    ).await()
                    // Both temperatures are written in turn after the request succeeds, each one
                    // with its own modification field name.
                    dbThermostatUseCase.updateThermostatCtFloatFields(
                        intArrayOf(it.id),
                        "coolTemperature",
                        it.coolTemperature,
                        "lastModificationCool"
                    )
                    dbThermostatUseCase.updateThermostatCtFloatFields(
                        intArrayOf(it.id),
                        "heatTemperature",
                        it.heatTemperature,
                        "lastModificationHeat"
                    )
                } catch (ex: SCNException) {
                    // The temperatures are not restored here; the reload from the database
                    // replaces the edited device instead.
                    errorMessage.value = ex.message
                    updateData(it.id)
                } finally {
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Wraps an already built view model instance so it can be handed out through the
     * ThCtDetailsViewModel.Factory contract.
     */
    class FactoryImpl(viewModel: ThCtDetailsViewModelImpl) :
        ViewModelProviderFactory<ThCtDetailsViewModel>(viewModel),
        ThCtDetailsViewModel.Factory
}
