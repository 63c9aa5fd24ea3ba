/*
 * Shows the details of one Emerson thermostat loaded from the local database and lets the user
 * change its temperature offset. updateData stores the thermostat in the inherited device field
 * and publishes a list of rows through itemsData. The offset row's listener changes that stored
 * object in memory through incrementOffset and decrementOffset. notifyDataChanged then calls
 * offset(), which sends the new value to the server and writes it to the database. Each coroutine
 * sets isLoading to true and clears it in finally, so the flag is reset on both success and
 * failure.
 */
package com.jalraren.android.ui.fragment.details.thermostat.emerson

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.entity.diff.OffsetDetailsEntity
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.ui.items.device_details.OffsetDetailsItem
import com.jalraren.android.ui.listener.device_details.OnPlusMinusDetailsListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.UiUtils
import kotlinx.coroutines.launch

class ThEmersonDetailsViewModelImpl(
    eventReceiver: EventReceiver,
    private val offsetUseCase: OffsetUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(eventReceiver),
    ThEmersonDetailsViewModel {

    /**
     * The listener is created once and shared by the offset row. Increment and decrement only
     * change the in-memory offset; nothing is sent until notifyDataChanged runs. No bounds are
     * checked here, because maxOffset and minOffset are only handed to the offset row.
     */
    private val onPlusMinusDetailsListener by lazy {
        object : OnPlusMinusDetailsListener {
            override fun increment() {
                incrementOffset()
            }

            override fun decrement() {
                decrementOffset()
            }

            override fun notifyDataChanged() {
                offset()
            }
        }
    }


    /**
     * The result is never returned; it is published through itemsData, or through errorMessage on
     * failure. The loaded thermostat replaces device, which the offset methods read later.
     */
    override fun updateData(deviceId: Int) {
        launch {
            isLoading.value = true
            try {
                device = dbThermostatUseCase.getThermostatEmerson(deviceId).await()

                val list = arrayListOf<BaseListItem>()

                // Returning here still runs the finally block, so isLoading is cleared even when
                // the database has no such thermostat.
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                    return@launch
                }

                (device as? ThermostatEmerson)?.let { th ->

                    val padding = UiUtils.dpToPx(16)
                    list.add(IndentItem(IndentEntity(padding)))

                    // add offset settings for thermostats
                    list.add(OffsetDetailsItem(
                        OffsetDetailsEntity(th.offset, th.maxOffset, th.minOffset), onPlusMinusDetailsListener))

                    list.add(HeaderItem(HeaderEntity(R.string.general_info)))

                    list.add(InfoDetailsItem(
                        InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(th.deviceType))))

                    list.add(InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, th.mac)))

                    // The firmware and build-time rows appear only when their strings are
                    // non-empty, so the list length varies from device to device.
                    th.firmware.takeIf { it.isNotEmpty() }?.let {
                        list.add(InfoDetailsItem(InfoDetailsEntity(R.string.firmware, it)))
                    }

                    th.buildTime.takeIf { it.isNotEmpty() }?.let {
                        list.add(InfoDetailsItem(InfoDetailsEntity(R.string.build_time, it)))
                    }

                    // Only the value 1 shows "yes"; 0 or any other number shows "no". The
                    // estimated flag below uses the same rule.
                    val override = SCNApplication.app.getString(if (th.override == 1) R.string.yes else R.string.no)
                    list.add(InfoDetailsItem(InfoDetailsEntity(R.string.override, override)))

                    if (th.commodities.isNotEmpty()) {
                        // Each commodity adds one header and four rows, so two commodities add ten
                        // items.
                        for (commodity in th.commodities) {
                            list.add(HeaderItem(HeaderEntity(R.string.commodity)))
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.name, commodity.name)))
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.instantaneous, DevicesUtils.floatToUS(commodity.instantaneous, 0))))

                            val estimated = SCNApplication.app.getString(if (commodity.estimated == 1) R.string.yes else R.string.no)
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.estimated, estimated)))

                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.cumulative, DevicesUtils.floatToUS(commodity.cumulative, 0))))
                        }


                    }
                    itemsData.value = list

                }
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The value sent is th.offset after the earlier increments or decrements have already changed
     * it.
     */
    private fun offset() {
        device?.let { device ->
            (device as? ThermostatEmerson)?.let { th ->
                launch {
                    isLoading.value = true
                    try {
                        resetCacheTimer()

                        // The server call is awaited before the database write, so the stored
                        // offset is updated only after the request succeeds.
                        offsetUseCase.offset(arrayOf(th.email), arrayOf(th.password), intArrayOf(th.id), th.offset, "F").await()
                        // The field to change and its timestamp field are named by string, so they
                        // must match the database use case's column names.
                        dbThermostatUseCase.updateThermostatEmersonFloatFields(intArrayOf(th.id), "offset", th.offset, "lastModificationOffset")

                    } catch (e: SCNException) {
                        // If the request fails, the in-memory offset has already moved. Reloading
                        // the thermostat from the database restores the stored value and rebuilds
                        // the list.
                        errorMessage.value = e.message
                        // Reload the stored values so the in-memory offset matches the database again.
                        updateData(th.id)
                    } finally {
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * These changes affect only the device object. The OffsetDetailsEntity built in updateData
     * received the Int value when it was created, so it does not see later changes made here.
     */
    private fun incrementOffset() {
        device?.let { device ->
            (device as? ThermostatEmerson)?.let { th ->
                th.offset++
            }
        }
    }

    private fun decrementOffset() {
        device?.let { device ->
            (device as? ThermostatEmerson)?.let { th ->
                th.offset--
            }
        }
    }

    /**
     * The factory wraps an already built view model instance rather than creating a new one.
     */
    class FactoryImpl(viewModel: ThEmersonDetailsViewModelImpl) : ViewModelProviderFactory<ThEmersonDetailsViewModel>(viewModel),
                                                                  ThEmersonDetailsViewModel.Factory
}
