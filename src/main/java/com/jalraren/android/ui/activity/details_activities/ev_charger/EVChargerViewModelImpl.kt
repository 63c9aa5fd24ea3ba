/*
 * Refreshes one EV charger's data from the API and saves it locally, building on the shared
 * details view model. updateDevice ignores types and launches a coroutine that raises isLoading,
 * awaits the API data and writes the first record. isLoading is cleared in finally, whether the
 * call succeeds or fails. An SCNException message goes to errorMessage; other exceptions are not
 * caught here. FactoryImpl hands an already built instance to ViewModelProviders.
 */
package com.jalraren.android.ui.activity.details_activities.ev_charger

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl

import kotlinx.coroutines.launch

class EVChargerViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase,
    private val evChargerUseCase: EVChargerUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase),
    EVChargerViewModel {

    override fun updateDevice(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ) {

        // The local function returns the launched Job, and updateDevice discards it.
        fun updateEVCharger(
            emails: List<String>,
            passwords: List<String>,
            ids: List<Int>
        ) = launch {
            isLoading.value = true
            try {
                // The record is stored only when the result is non-empty, and only its first entry
                // is stored, under ids[0]. An empty result leaves both the database and the screen
                // unchanged.
                val data = evChargerUseCase.evChargersData(emails, passwords, ids).await()
                if (data.isNotEmpty()) {
                    // The write happens before the -1 check, so a record that closes the screen is
                    // still saved.
                    dbEVChargerUseCase.updateEVCharger(ids[0], data[0])

                    // a device id of -1 closes the details screen
                    if (data[0].deviceId == -1) {
                        closeActivityEvent.value = true
                    }
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
        updateEVCharger(emails, passwords, ids)
    }

    class FactoryImpl(viewModel: EVChargerViewModelImpl) :
        ViewModelProviderFactory<EVChargerViewModel>(viewModel),
        EVChargerViewModel.Factory
}
