/*
 * Drives the water heater overview screen: it loads the heater from the local database into the
 * shared device and deviceData state, and toggles its load-shed and user-override flags. Each
 * toggle first changes the in-memory heater and resets the cache timer. It then calls the remote
 * use case in a coroutine and, once that returns, writes the same value to the database. An
 * SCNException at either step restores the earlier value and posts its message to errorMessage.
 * The toggles do nothing until updateData has stored a WaterHeater in device.
 */
package com.jalraren.android.ui.fragment.overview.water_heater

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class WaterHeaterOverviewViewModelImpl(
        eventReceiver: EventReceiver,
        private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
        private val setUserOverrideUseCase: SetOverrideUseCase,
        private val loadShedUseCase: LoadShedUseCase
) : WaterHeaterOverviewViewModel, BaseOverviewViewModelImpl(eventReceiver) {

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // deviceId must already be set; the loaded heater is kept in device so the toggle
                // methods can act on it without another read.
                device = dbWaterHeaterUseCase.getWaterHeater(deviceId).await()
                deviceData.value = device
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun loadShed(isChecked: Boolean) {
        // If device is not yet loaded or is not a WaterHeater, the call does nothing.
        val waterHeater = device as? WaterHeater
        waterHeater?.let { heater ->
            val newState = if (isChecked) 1 else 0
            // Example: isChecked true gives newState 1; if heater.on is already 1, no request is
            // sent and the loading flag is untouched.
            if (newState != heater.on) {
                // The old value is captured before the optimistic change so the catch block can
                // roll it back.
                val oldState = heater.on
                heater.on = newState
                resetCacheTimer()

                launch {
                    isLoading.value = true
                    try {
                        // The API expects the inverted state of the local on flag
                        loadShedUseCase.loadShed(
                                arrayOf(heater.email),
                                arrayOf(heater.password),
                                intArrayOf(heater.id),
                                if (newState == 1) 0 else 1
                        ).await()

                        // This runs only if the await above completes without throwing, so a
                        // failed remote call leaves the stored value untouched.
                        dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                                intArrayOf(heater.id),
                                "isOnOrOff",
                                heater.on
                        )

                    } catch (e: SCNException) {
                        // Undoes the optimistic change so the in-memory heater again holds its
                        // value from before the toggle.
                        heater.on = oldState
                        errorMessage.value = e.message
                    } finally {
                        isLoading.value = false
                    }
                }
            }
        }
    }

    override fun updateUserOverride(isChecked: Boolean) {
        val waterHeater = device as? WaterHeater

        waterHeater?.let { heater ->
            val newState = if (isChecked) 1 else 0
            // Same guard as loadShed: an unchanged value sends nothing.
            if (newState != heater.userOverride) {
                resetCacheTimer()
                val oldState = heater.userOverride
                heater.userOverride = newState

                launch {
                    isLoading.value = true
                    try {
                        // Unlike load shed, the override value is sent as stored, with no
                        // inversion.
                        setUserOverrideUseCase.setUserOverride(
                                intArrayOf(heater.id),
                                heater.userOverride
                        ).await()

                        dbWaterHeaterUseCase.updateWaterHeaterIntFields(
                                intArrayOf(heater.id),
                                "userOverride",
                                heater.userOverride,
                                "lastModificationUserOverride"
                        )

                    } catch (e: SCNException) {
                        heater.userOverride = oldState
                        errorMessage.value = e.message
                    } finally {
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Wraps an already constructed view model for the provider factory base class.
     */
    class FactoryImpl(viewModel: WaterHeaterOverviewViewModelImpl) :
            ViewModelProviderFactory<WaterHeaterOverviewViewModel>(viewModel),
            WaterHeaterOverviewViewModel.Factory
}
