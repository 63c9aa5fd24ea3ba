/*
 * Refreshes one CT thermostat from the API and stores the result in the local database, using
 * loading, error and close-screen values inherited from the base view model. Each update sets
 * isLoading, awaits the API call, writes the first returned thermostat under ids[0], and clears
 * isLoading whatever the outcome. FactoryImpl wraps an already built instance so that
 * ViewModelProviders can return it.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ct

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

class ThermostatCtViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,

    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,

    private val thermostatUseCase: ThermostatUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(
        networkReceiver,
        eventReceiver,
        deleteDeviceUseCase,
        dbDeviceUseCase
    ),
    ThermostatCtViewModel {

    override fun updateDevice(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ) {
        // Runs in the coroutine scope that the base view model supplies.
        launch {
            isLoading.value = true
            try {
                val rooms = thermostatUseCase.thermostatsData(
                    emails, passwords, ids, types
                ).await()
                // An empty result leaves the database unchanged and shows no error. Only the first
                // thermostat is used, stored under ids[0].
                if (rooms.isNotEmpty()) {
                    val thermostat = rooms[0]
                    dbThermostatUseCase.updateThermostat(ids[0], thermostat)
                    // A device id of -1 means the device no longer exists
                    if (thermostat.deviceId == -1)
                        closeActivityEvent.value = true
                }
            } catch (exception: SCNException) {
                errorMessage.value = exception.message
            } finally {
                // The finally block clears the flag on success, on a caught error and on
                // cancellation.
                isLoading.value = false
            }
        }
    }

    /**
     * Returns the injected instance instead of constructing a new one.
     */
    class FactoryImpl(
        viewModel: ThermostatCtViewModelImpl
    ) : ViewModelProviderFactory<ThermostatCtViewModel>(viewModel),
        ThermostatCtViewModel.Factory
}
