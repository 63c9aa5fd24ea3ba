/*
 * Refreshes a meter's data through the meters data use case and saves it locally. It reports
 * progress, errors and a close request through fields inherited from the base view model.
 * updateDevice runs in a coroutine: it sets isLoading, awaits the fetch for the given ids, stores
 * the first result and may signal that the screen should close. FactoryImpl passes a ready-built
 * instance to ViewModelProviderFactory.
 */
package com.jalraren.android.ui.activity.details_activities.meter

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl

import kotlinx.coroutines.launch

class MeterEagleViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val dbMeterUseCase: DBMeterUseCase,
    private val metersDataUseCase: MetersDataUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase), MeterEagleViewModel {

    /**
     * When data comes back, ids needs at least one element, because the first result is stored
     * under ids[0].
     */
    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {
        launch {
            isLoading.value = true
            try {
                metersDataUseCase.metersData(ids).await().apply {
                    // An empty result skips storage. For example, ids [7] returning no entries
                    // leaves the database unchanged and only toggles isLoading.
                    if (isNotEmpty()) {
                        get(0).apply {
                            dbMeterUseCase.updateMeters(ids[0], this)
                            // If deviceId is -1 after the update, closeActivityEvent is set to
                            // true.
                            if (deviceId == -1) {
                                closeActivityEvent.value = true
                            }
                        }
                    }
                }
            } catch (e: SCNException) {
                // Only SCNException becomes errorMessage; this block does not catch other
                // exceptions.
                errorMessage.value = e.message
            } finally {
                // Runs after success or failure, so isLoading goes back to false whichever way the
                // try block exits.
                isLoading.value = false
            }
        }
    }

    /**
     * Exposes the prebuilt view model as MeterEagleViewModel.Factory so it can be injected into
     * the activity.
     */
    class FactoryImpl(viewModel: MeterEagleViewModelImpl) : ViewModelProviderFactory<MeterEagleViewModel>(viewModel), MeterEagleViewModel.Factory
}
