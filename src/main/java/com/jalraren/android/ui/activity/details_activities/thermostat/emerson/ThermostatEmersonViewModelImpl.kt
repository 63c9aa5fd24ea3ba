/*
 * Refreshes one thermostat from the remote API and stores it in the local database. The loading
 * flag is on while the request runs, and errors go to errorMessage. A returned device id of -1
 * also triggers the screen-close event. FactoryImpl hands an already-built instance to the shared
 * provider factory.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.emerson

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl
import kotlinx.coroutines.launch

class ThermostatEmersonViewModelImpl(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        private val thermostatUseCase: ThermostatUseCase,
        private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase), ThermostatEmersonViewModel {
    /**
     * Only the first result is used, and it is stored under ids[0], so ids must not be empty
     * whenever the API returns data.
     */
    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {
        launch {
            isLoading.value = true
            try {
                // The await suspends the coroutine, not the main thread, while the request runs.
                val data = thermostatUseCase.thermostatsData(emails, passwords, ids, types).await()
                // If the list is empty, nothing is written and the screen stays open.
                if (data.isNotEmpty()) {
                    val device = data[0]
                    dbThermostatUseCase.updateThermostat(ids[0], device)
                    // A device id of -1 closes the details screen
                    if (device.deviceId == -1) {
                        closeActivityEvent.value = true
                    }
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                // Runs on both success and failure, so the loading flag is always cleared.
                isLoading.value = false
            }
        }
    }

    /**
     * The factory does not construct anything itself; it returns the instance it was given.
     */
    class FactoryImpl(viewModel: ThermostatEmersonViewModelImpl) : ViewModelProviderFactory<ThermostatEmersonViewModel>(viewModel), ThermostatEmersonViewModel.Factory
}
