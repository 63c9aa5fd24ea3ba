/*
 * Loads a water heater by id from the database use case and turns it into header and detail rows
 * for display. Loading, item and error state go out through fields inherited from the base view
 * model. FactoryImpl hands the injected instance to the shared provider factory.
 */
package com.jalraren.android.ui.fragment.details.water_heater

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class WaterHeaterDetailsViewModelImpl(
        private val eventReceiver: EventReceiver,
        private val dbWaterHeaterUseCase: DBWaterHeaterUseCase
) : BaseDetailsViewModelImpl(eventReceiver), WaterHeaterDetailsViewModel {

    override fun updateData(deviceId: Int) {
        launch {
            // The finally block clears this flag on every exit, including the early return for a
            // missing device.
            isLoading.value = true
            try {
                device = dbWaterHeaterUseCase.getWaterHeater(deviceId).await()
                // A missing heater publishes errorLoadingDetails; a non-null device of another
                // type leaves itemsData as it was.
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                    return@launch
                }
                (device as? WaterHeater)?.let { heater ->
                    val list = ArrayList<BaseListItem>()
                    //General info
                    list.add(HeaderItem(HeaderEntity(R.string.general_info)))
                    list.add(InfoDetailsItem(InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(heater.deviceType))))
                    list.add(InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, heater.mac)))
                    // Firmware and build time rows are skipped when empty, so the general section
                    // holds three to five detail rows under its header.
                    if (heater.firmware.isNotEmpty()) {
                        list.add(InfoDetailsItem(InfoDetailsEntity(R.string.firmware, heater.firmware)))
                    }
                    if (heater.buildTime.isNotEmpty()) {
                        list.add(InfoDetailsItem(InfoDetailsEntity(R.string.build_time, heater.buildTime)))
                    }
                    // Override shows yes only for the value 1; 0 or any other value shows no.
                    list.add(InfoDetailsItem(InfoDetailsEntity(R.string.override, SCNApplication.app.getString(if (heater.override == 1) R.string.yes else R.string.no))))

                    if (!heater.commodities.isEmpty()) {
                        // Each commodity adds its own header and four rows, so two commodities add
                        // ten items.
                        heater.commodities.forEach {
                            //Commodity
                            list.add(HeaderItem(HeaderEntity(R.string.commodity)))
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.name, it.name)))
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.instantaneous, DevicesUtils.floatToUS(it.instantaneous, 0))))
                            // Same rule as override: estimated 1 means yes, anything else means
                            // no.
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.estimated, SCNApplication.app.getString(if (it.estimated == 1) R.string.yes else R.string.no))))
                            list.add(InfoDetailsItem(InfoDetailsEntity(R.string.cumulative, DevicesUtils.floatToUS(it.cumulative, 0))))
                        }
                    }

                    // The finished list replaces the previous items in one assignment.
                    itemsData.value = list
                }
            } catch (e: SCNException) {
                // Only SCNException becomes the error state: the rows switch to
                // errorLoadingDetails and the message goes to errorMessage.
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Passes the injected view model to ViewModelProviderFactory and exposes it under the Factory
     * interface the fragment injects.
     */
    class FactoryImpl(viewModel: WaterHeaterDetailsViewModelImpl) : ViewModelProviderFactory<WaterHeaterDetailsViewModel>(viewModel), WaterHeaterDetailsViewModel.Factory
}
