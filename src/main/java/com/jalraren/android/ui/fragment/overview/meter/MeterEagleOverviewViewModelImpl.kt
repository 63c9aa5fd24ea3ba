/*
 * Loads an Eagle meter through the database use case and publishes it through observable fields
 * inherited from the base view model. updateData sets isLoading, then stores the result in both
 * device and deviceData, or the error message in errorMessage, and finally clears isLoading.
 */
package com.jalraren.android.ui.fragment.overview.meter

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class MeterEagleOverviewViewModelImpl(eventReceiver: EventReceiver, private val dbMeterUseCase: DBMeterUseCase) : BaseOverviewViewModelImpl(eventReceiver), MeterEagleOverviewViewModel
{
    override fun updateData()
    {
        launch {
            isLoading.value = true

            try
            {
                // Only SCNException is caught here; any other exception escapes the coroutine.
                device = dbMeterUseCase.getEagleMeter(deviceId).await()
                deviceData.value = device
            }
            catch (e: SCNException)
            {
                errorMessage.value = e.message
            }
            finally
            {
                // Placed in finally so loading resets after both success and failure.
                isLoading.value = false
            }
        }
    }

    // Wraps one prebuilt injected instance, which the provider hands back.
    class FactoryImpl(viewModel: MeterEagleOverviewViewModelImpl) :
        ViewModelProviderFactory<MeterEagleOverviewViewModel>(viewModel), MeterEagleOverviewViewModel.Factory
}
