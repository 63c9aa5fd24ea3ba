/*
 * Loads one Eagle meter from the database and turns it into rows for the details list. updateData
 * runs in a coroutine and sets isLoading for the length of the load. It stores the result in the
 * shared device property, then publishes either the detail rows or errorLoadingDetails through
 * itemsData. FactoryImpl wraps an existing instance of this class as the injectable factory.
 */
package com.jalraren.android.ui.fragment.details.meter

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch
import java.util.Locale

class MeterEagleDetailsViewModelImpl(private val eventReceiver: EventReceiver,
                                     private val dbMeterUseCase: DBMeterUseCase
) : BaseDetailsViewModelImpl(eventReceiver), MeterEagleDetailsViewModel {

    override fun updateData(deviceId: Int) {
        launch {
            isLoading.value = true

            try {
                // await suspends the coroutine until the database lookup completes, without
                // blocking the caller.
                device = dbMeterUseCase.getEagleMeter(deviceId).await()

                // The local copy shadows the mutable device property, which lets the null check
                // and the EagleMeter type check smart-cast it.
                val device = device
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                } else if (device is EagleMeter) {
                    itemsData.value = mutableListOf<ButterKnifeListItem>(
                        HeaderItem(HeaderEntity(R.string.general_info)),
                        InfoDetailsItem(InfoDetailsEntity(R.string.device_type,
                            DevicesUtils.getDeviceTypeName(device.deviceType))),
                        InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, device.mac)),
                        InfoDetailsItem(InfoDetailsEntity(R.string.gf_total,
                            String.format(Locale.US, SCNApplication.app.getString(R.string.gf_total_format), device.total)))
                    )
                }

            } catch (e: SCNException) {
                // Only SCNException is handled here; any other exception escapes, although the
                // finally block still runs.
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                // Runs on success and on failure, so the loading indicator is always cleared.
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: MeterEagleDetailsViewModelImpl):
        ViewModelProviderFactory<MeterEagleDetailsViewModel>(viewModel),
        MeterEagleDetailsViewModel.Factory
}
