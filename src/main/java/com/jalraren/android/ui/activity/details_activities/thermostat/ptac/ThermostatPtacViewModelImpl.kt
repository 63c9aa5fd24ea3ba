/*
 * Refreshes one PTAC thermostat from the remote API and stores it locally. It reports loading,
 * errors and closing through the base view model's live values. The nested factory is built around
 * one ready-made instance.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ptac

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

class ThermostatPtacViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val thermostatUseCase: ThermostatUseCase,
    private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase),
        ThermostatPtacViewModel {

    /**
     * isLoading is set before the request and cleared in finally, so it resets on success, on a
     * caught SCNException, and when the response is empty.
     */
    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {
        launch {
            isLoading.value = true
            try {
                val thermostatResponse = thermostatUseCase.thermostatsData(emails, passwords, ids, types).await()
                // Only the first thermostat in the response is used, and it is stored under
                // ids[0], so ids must hold at least one entry whenever data comes back.
                if (thermostatResponse.isNotEmpty()) {
                    val thermostat = thermostatResponse[0]
                    dbThermostatUseCase.updateThermostat(ids[0], thermostat)
                    // A returned device id of -1 closes the details screen
                    if (thermostat.deviceId == -1)
                        closeActivityEvent.value = true
                }
            } catch (e: SCNException) {
                // Exceptions other than SCNException are not caught here, but the finally block
                // still clears the loading flag.
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: ThermostatPtacViewModelImpl) : ViewModelProviderFactory<ThermostatPtacViewModel>(viewModel), ThermostatPtacViewModel.Factory
}
