/*
 * Builds the rows shown on the EV charger details screen. updateData runs in a coroutine, loads
 * the charger through the database use case, and turns its general fields and each commodity into
 * header and info items, which it publishes through itemsData. isLoading is set for the whole run,
 * and errorMessage carries the text of an SCNException. FactoryImpl hands the already built view
 * model to the ViewModelProvider.
 */
package com.jalraren.android.ui.fragment.details.ev_charger

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

/**
 * [EVChargerDetailsViewModelImpl] - implementation of [BaseDetailsViewModelImpl] - logic for the UI
 *
 * @param eventReceiver - [EventReceiver] - receiver of events
 * @param dbEVChargerUseCase - [DBEVChargerUseCase] - interactor for getting
 * EVCharger from database
 */
class EVChargerDetailsViewModelImpl(
    eventReceiver: EventReceiver,
    private val dbEVChargerUseCase: DBEVChargerUseCase
) : BaseDetailsViewModelImpl(eventReceiver),
    EVChargerDetailsViewModel {

    /**
     * [updateData] - send request to db for get device and update UI
     */
    override fun updateData(deviceId: Int) {
        launch {
            // Set before the load; the finally block clears it on every exit path, including the
            // early returns and a caught SCNException.
            isLoading.value = true

            try {
                val evChargerAsync = dbEVChargerUseCase.getEVCharger(deviceId)
                // Suspends until the database query finishes; the result is also kept in the
                // inherited device field.
                device = evChargerAsync.await()
                if (device == null) {
                    // A missing charger shows the shared error list instead of details.
                    itemsData.value = errorLoadingDetails
                    return@launch
                }

                // A device of another type ends the run with itemsData left unchanged; only
                // isLoading is reset.
                val evCharger = device as? EVCharger ?: return@launch
                // The list always holds the header, device type, MAC and override rows, plus
                // firmware and build time when those strings are not empty, so it has four to six
                // items before any commodity rows.
                val viewItems = mutableListOf<BaseListItem>()

                //General info
                var header = HeaderEntity(R.string.general_info)
                viewItems.add(HeaderItem(header))
                var infoDetails = InfoDetailsEntity(
                    R.string.device_type,
                    DevicesUtils.getDeviceTypeName(evCharger.deviceType)
                )
                viewItems.add(InfoDetailsItem(infoDetails))
                infoDetails = InfoDetailsEntity(R.string.mac_id, evCharger.mac)
                viewItems.add(InfoDetailsItem(infoDetails))
                if (evCharger.firmware.isNotEmpty()) {
                    infoDetails = InfoDetailsEntity(R.string.firmware, evCharger.firmware)
                    viewItems.add(InfoDetailsItem(infoDetails))
                }
                if (evCharger.buildTime.isNotEmpty()) {
                    infoDetails = InfoDetailsEntity(R.string.build_time, evCharger.buildTime)
                    viewItems.add(InfoDetailsItem(infoDetails))
                }
                // Only an override value of 1 shows yes; 0 or any other value shows no.
                infoDetails = InfoDetailsEntity(
                    R.string.override,
                    SCNApplication.app.getString(if (evCharger.`override` == 1) R.string.yes else R.string.no)
                )
                viewItems.add(InfoDetailsItem(infoDetails))

                if (evCharger.commodities.isNotEmpty()) {
                    // Each commodity adds a header and four rows, so two commodities add ten
                    // items.
                    for (commodity in evCharger.commodities) {
                        header = HeaderEntity(R.string.commodity)
                        viewItems.add(HeaderItem(header))
                        infoDetails = InfoDetailsEntity(R.string.name, commodity.name)
                        viewItems.add(InfoDetailsItem(infoDetails))
                        infoDetails = InfoDetailsEntity(
                            R.string.instantaneous, DevicesUtils.floatToUS(commodity.instantaneous, 0)
                        )
                        viewItems.add(InfoDetailsItem(infoDetails))
                        infoDetails = InfoDetailsEntity(
                            R.string.estimated,
                            SCNApplication.app.getString(if (commodity.estimated == 1) R.string.yes else R.string.no)
                        )
                        viewItems.add(InfoDetailsItem(infoDetails))
                        infoDetails = InfoDetailsEntity(
                            R.string.cumulative, DevicesUtils.floatToUS(commodity.cumulative, 0)
                        )
                        viewItems.add(InfoDetailsItem(infoDetails))
                    }
                }

                // Published in one assignment after the list is complete, so observers never see a
                // partial list.
                itemsData.value = viewItems
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * [FactoryImpl] - the factory for creating of the instance of the [EVChargerDetailsViewModelImpl]
     *
     * @param viewModel - instance of the [EVChargerDetailsViewModelImpl]
     */
    class FactoryImpl(viewModel: EVChargerDetailsViewModelImpl) :
        ViewModelProviderFactory<EVChargerDetailsViewModel>(viewModel),
        EVChargerDetailsViewModel.Factory
}
