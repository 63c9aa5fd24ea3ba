/*
 * Loads one NewSkySnap by id and turns it into a flat list of header and info rows for the details
 * screen. The list is published through itemsData, while isLoading and errorMessage report
 * progress and failure. FactoryImpl hands an already built instance to ViewModelProviderFactory.
 */
package com.jalraren.android.ui.fragment.details.sky_snap

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class NewSnapDetailsViewModelImpl(
    private val eventReceiver: EventReceiver,
    private val dbSkySnapUseCase: DBSkySnapUseCase
) : BaseDetailsViewModelImpl(eventReceiver), NewSnapDetailsViewModel {

    override fun updateData(deviceId: Int) {
        launch {
            // The loading flag is set before the await and cleared in finally, so it resets after
            // success, a null device or an SCNException.
            isLoading.value = true
            try {
                val loadDetailsJob = dbSkySnapUseCase.getNewSkySnap(deviceId)
                // The result is kept in the base class's device property as well as used below.
                device = loadDetailsJob.await()
                // A missing device shows the shared error list rather than an empty one.
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                } else {
                    (device as? NewSkySnap)?.let { data ->
                        val app = SCNApplication.app
                        // Rows appear in insertion order: general header, type, MAC, five rows per
                        // CT, then sensors. For example, two CTs and one sensor give 3 + 10 + 2 =
                        // 15 items.
                        val items = mutableListOf<BaseListItem>()
                        items.add(HeaderItem(HeaderEntity(R.string.general_info)))
                        items.add(InfoDetailsItem(InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(data.deviceType))))
                        items.add(InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, data.mac)))
                        // CTs have no header of their own outside the loop, so an empty cts list
                        // adds nothing here.
                        data.cts.forEach { ct ->
                            val ctTitle = String.format(app.getString(R.string.gf_ct_title), ct.id.toString())
                            // Each value is placed into a localized format string taken from the
                            // application resources.
                            val power = String.format(app.getString(R.string.gf_real_power_format), ct.power)
                            val voltage = String.format(app.getString(R.string.gf_voltage_format), ct.voltage)
                            val current = String.format(app.getString(R.string.gf_current_format), ct.current)
                            val powerFactor = String.format(app.getString(R.string.gf_power_factor_format), ct.powerFactor)
                            items.add(HeaderItem(HeaderEntity(ctTitle)))
                            items.add(InfoDetailsItem(InfoDetailsEntity(R.string.real_power, power)))
                            items.add(InfoDetailsItem(InfoDetailsEntity(R.string.voltage, voltage)))
                            items.add(InfoDetailsItem(InfoDetailsEntity(R.string.current, current)))
                            items.add(InfoDetailsItem(InfoDetailsEntity(R.string.power_factor, powerFactor)))
                        }
                        // The sensors header is added only when at least one sensor exists.
                        if (data.sensors.isNotEmpty()) {
                            items.add(HeaderItem(HeaderEntity(R.string.sensors)))
                            // The index is zero-based, so the first sensor's title gets "0".
                            data.sensors.forEachIndexed { index, sensor ->
                                val title = String.format(app.getString(R.string.gf_sensor_title_format), index.toString(), sensor.id, sensor.type)
                                val dataSensor = String.format(app.getString(R.string.gf_sensor_format), sensor.data, sensor.units)
                                items.add(InfoDetailsItem(InfoDetailsEntity(title, dataSensor)))
                            }
                        }
                        // The list is posted once, after all rows are built.
                        itemsData.value = items
                    }
                }

            } catch (error: SCNException) {
                // On SCNException, the error list replaces the rows and the exception message is
                // exposed for display.
                itemsData.value = errorLoadingDetails
                errorMessage.value = error.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Wraps a ready NewSnapDetailsViewModelImpl so the fragment's injected factory can return it.
     */
    class FactoryImpl(
        viewModel: NewSnapDetailsViewModelImpl
    ) : ViewModelProviderFactory<NewSnapDetailsViewModel>(viewModel), NewSnapDetailsViewModel.Factory
}
