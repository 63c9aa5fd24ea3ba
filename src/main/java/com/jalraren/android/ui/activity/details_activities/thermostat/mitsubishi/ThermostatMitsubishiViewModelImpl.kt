/*
 * Refreshes one thermostat from the API and writes the result to the local database. It reports
 * progress, errors and a request to close the screen through the base class's isLoading,
 * errorMessage and closeActivityEvent values. The injected FactoryImpl hands an instance of this
 * class to the activity.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi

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

class ThermostatMitsubishiViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver:   EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val thermostatUseCase:   ThermostatUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase), ThermostatMitsubishiViewModel {

    /**
     * The four lists are passed to the API call as they are. Only the first returned device is
     * used, and it is stored under ids[0], so ids must not be empty when data comes back. For
     * example, with ids of [42] and two returned devices, only the first is saved, under id 42.
     */
    override fun updateDevice(emails : List<String>,
                              passwords: List<String>,
                              ids      : List<Int>,
                              types    : List<Int>) {
        // isLoading is set before the request and cleared in finally, so it goes back to false
        // after success, after an SCNException and after any other exception.
        launch {
            isLoading.value = true
            try {
                val newDevices = thermostatUseCase.thermostatsData(emails, passwords, ids, types).await()
                if (newDevices.isNotEmpty()) {
                    val newDevice = newDevices[0]
                    dbThermostatUseCase.updateThermostat(ids[0], newDevice)
                    // a device id of -1 from the API closes this screen
                    if (newDevice.deviceId == -1) closeActivityEvent.value = true
                }
            } catch (e: SCNException)  {
                // Only SCNException is caught here, and its message goes to the UI. Other
                // exceptions propagate after finally runs.
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Wraps an instance that has already been built and exposes it through the Factory interface
     * that the activity injects.
     */
    class FactoryImpl(viewModel: ThermostatMitsubishiViewModelImpl)
        : ViewModelProviderFactory<ThermostatMitsubishiViewModel>(viewModel), ThermostatMitsubishiViewModel.Factory
}
