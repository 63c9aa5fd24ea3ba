/*
 * Refreshes a water heater from the remote use case and writes it to the local database. It
 * reports progress, errors and a close signal through fields kept by the base class. FactoryImpl
 * wraps an instance that is already built, so the provider hands back that same object.
 */
package com.jalraren.android.ui.activity.details_activities.water_heater

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl

import kotlinx.coroutines.launch

class WaterHeaterViewModelImpl(
    networkReceiver: NetworkReceiver, eventReceiver: EventReceiver, deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase, private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
    private val waterHeaterUseCase: WaterHeaterUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase),
    WaterHeaterViewModel {

    /**
     * Uses only the first id and the first returned record, and ignores types; for ids [17],
     * data[0] is stored under 17, so ids must not be empty when data comes back.
     */
    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {
        launch {
            // Set before the await so the UI shows progress; the finally block clears it after
            // success, an empty result or an error.
            isLoading.value = true

            try {
                val data = waterHeaterUseCase.waterHeatersData(emails, passwords, ids).await()

                if (data.isNotEmpty()) {
                    val device = data[0]

                    dbWaterHeaterUseCase.updateWaterHeater(ids[0], device)

                    // The record is written first, then a returned deviceId of -1 raises
                    // closeActivityEvent.
                    if (device.deviceId == -1) closeActivityEvent.value = true
                }
            } catch (e: SCNException) {
                // Only SCNException is turned into a message; any other exception leaves the
                // coroutine, though the finally block still resets loading.
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: WaterHeaterViewModelImpl) :
        ViewModelProviderFactory<WaterHeaterViewModel>(viewModel), WaterHeaterViewModel.Factory
}
