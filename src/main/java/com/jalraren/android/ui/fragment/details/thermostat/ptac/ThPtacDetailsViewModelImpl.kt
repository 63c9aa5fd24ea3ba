/*
 * Loads a PTAC thermostat by id from the local database and turns it into display rows: an offset
 * control with plus and minus actions, general device info, and one block per commodity. The plus
 * and minus actions change the offset on the in-memory device object only. notifyDataChanged then
 * sends that value to the server and, after success, writes it to the database. On a server error
 * the message is published and the list is rebuilt from the database, which replaces the changed
 * device object. Loading state, rows and error messages go through the base class's observable
 * fields, and isLoading is cleared in finally blocks.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ptac

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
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

/**
 * Implementation of [ThPtacDetailsViewModel].
 */
class ThPtacDetailsViewModelImpl(
    private val eventReceiver: EventReceiver,
    private val offsetUseCase: OffsetUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(eventReceiver), ThPtacDetailsViewModel {

    /**
     * Lazy, so one listener instance is shared by every OffsetDetailsItem built in updateData.
     * Increment and decrement only mutate device; nothing leaves the app until notifyDataChanged
     * calls offset.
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
     * Reads the thermostat, replaces device and publishes a new list. A null result shows
     * errorLoadingDetails, and a non-null device that is not a ThermostatPtac leaves itemsData
     * unchanged. The return@launch still runs the finally block, so isLoading goes back to false.
     */
    override fun updateData(deviceId: Int) {
        launch {
            isLoading.value = true
            try {
                device = dbThermostatUseCase.getThermostatPtac(deviceId).await()
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                    return@launch
                }
                (device as? ThermostatPtac)?.let { ptac ->
                    val data: MutableList<BaseListItem> = mutableListOf()

                    // add offset details with minus plus actions
                    val indent = UiUtils.dpToPx(16)
                    data.add(IndentItem(IndentEntity(indent)))

                    // The entity carries the current offset and its bounds. incrementOffset and
                    // decrementOffset below do not clamp, so any limit has to come from the item
                    // using these bounds.
                    OffsetDetailsEntity(
                        offset = ptac.offset,
                        maxOffset = ptac.maxOffset,
                        minOffset = ptac.minOffset
                    ).apply {
                        data.add(OffsetDetailsItem(this, onPlusMinusDetailsListener))
                    }

                    // add general info details
                    data.add(HeaderItem(HeaderEntity(R.string.general_info)))
                    data.add(InfoDetailsItem(InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(ptac.deviceType))))
                    data.add(InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, ptac.mac)))
                    // Firmware and build time rows are skipped when their strings are empty, while
                    // the MAC row is added in every case.
                    if (ptac.firmware.isNotEmpty()) {
                        data.add(InfoDetailsItem(InfoDetailsEntity(R.string.firmware, ptac.firmware)))
                    }
                    if (ptac.buildTime.isNotEmpty()) {
                        data.add(InfoDetailsItem(InfoDetailsEntity(R.string.build_time, ptac.buildTime)))
                    }
                    // Only the value 1 reads as yes; 0, 2 or any other value shows no. The
                    // estimated flag below follows the same rule.
                    val overrideStringId = if (ptac.override == 1) {
                        R.string.yes
                    } else {
                        R.string.no
                    }
                    data.add(InfoDetailsItem(InfoDetailsEntity(R.string.override, SCNApplication.app.getString(overrideStringId))))

                    // add commodity data
                    if (ptac.commodities.isNotEmpty()) {
                        // Each commodity gets its own header followed by four rows, so two
                        // commodities add two headers and eight rows.
                        for (commodity in ptac.commodities) {
                            data.add(HeaderItem(HeaderEntity(R.string.commodity)))
                            data.add(InfoDetailsItem(InfoDetailsEntity(R.string.name, commodity.name)))
                            data.add(InfoDetailsItem(InfoDetailsEntity(R.string.instantaneous, DevicesUtils.floatToUS(commodity.instantaneous, 0))))
                            val estimatedStringId = if (commodity.estimated == 1) {
                                R.string.yes
                            } else {
                                R.string.no
                            }
                            data.add(InfoDetailsItem(InfoDetailsEntity(R.string.estimated, SCNApplication.app.getString(estimatedStringId))))
                            data.add(InfoDetailsItem(InfoDetailsEntity(R.string.cumulative, DevicesUtils.floatToUS(commodity.cumulative, 0))))
                        }
                    }
                    itemsData.value = data
                }
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun offset() {
        (device as? ThermostatPtac)?.let {
            // The coroutine keeps the device object captured when offset was called, even if
            // updateData assigns a new device meanwhile.
            launch {
                isLoading.value = true
                try {
                    resetCacheTimer()
                    // Each array holds one element taken from this device, and the offset sent is
                    // the value already changed by the plus or minus action. The last argument is
                    // always the fixed string "F".
                    offsetUseCase.offset(arrayOf(it.email), arrayOf(it.password), intArrayOf(it.id), it.offset, "F").await()
                    // Runs only after the server call succeeds. If it throws, the stored offset
                    // keeps its old value and the device is read from it again.
                    dbThermostatUseCase.updateThermostatPtacFloatFields(intArrayOf(it.id), "offset", it.offset, "lastModificationOffset")
                } catch (e: SCNException) {
                    errorMessage.value = e.message
                    // The database write was skipped, so reloading brings back the stored offset
                    // and the on-screen value returns to it.
                    updateData(it.id)
                } finally {
                    isLoading.value = false
                }
            }
        }
    }


    /**
     * For example, an offset of 3 becomes 4 even when maxOffset is 3.
     */
    private fun incrementOffset() {
        (device as? ThermostatPtac)?.apply {
            offset += 1f
        }
    }

    private fun decrementOffset() {
        (device as? ThermostatPtac)?.apply {
            offset -= 1f
        }
    }

    /**
     * Hands out the given, already built view model instance instead of creating a new one.
     */
    class FactoryImpl(viewModel: ThPtacDetailsViewModelImpl) : ViewModelProviderFactory<ThPtacDetailsViewModel>(viewModel),
        ThPtacDetailsViewModel.Factory
}
