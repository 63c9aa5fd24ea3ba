/*
 * Refreshes one sky snap device from the API, stores the result locally and reports progress
 * through fields from the base class. updateDevice runs in a coroutine, sets isLoading around the
 * remote call, and persists only the first returned entity. FactoryImpl wraps an instance that is
 * already built, so the provider hands out that same object.
 */
package com.jalraren.android.ui.activity.details_activities.sky_snap

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class NewSkySnapViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    dbDeviceUseCase: DBDeviceUseCase,
    private val dbSkySnapUseCase: DBSkySnapUseCase,
    private val skySnapUseCase: SkySnapUseCase
) : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase), NewSkySnapViewModel {

    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {
        launch {
            // The finally block always clears this flag, whether the call succeeds, is handled or
            // throws.
            isLoading.value = true
            try {
                val def: Deferred<List<ApiSkySnapEntity>> = skySnapUseCase.skySnapsData(emails, passwords, ids, types)
                val list: List<ApiSkySnapEntity> = def.await()
                // An empty response skips both the database write and the close check.
                if (list.isNotEmpty()) {
                    val firstElement: ApiSkySnapEntity = list[0]

                    // Pairs the first requested id with the first returned entity, so any later
                    // entries in the list are ignored.
                    dbSkySnapUseCase.updateSkySnap(ids[0], firstElement)

                    // A deviceId of exactly -1 asks the activity to close; null or any other value
                    // keeps the screen open.
                    if (firstElement.deviceId != null && firstElement.deviceId == -1) {
                        closeActivityEvent.value = true
                    }

                }

            } catch (e: SCNException) {
                // Only SCNException becomes an error message, and other exceptions propagate after
                // finally runs.
                errorMessage.value = e.message

            } finally {
                isLoading.value = false
            }
        }
    }

    class FactoryImpl constructor(viewModel: NewSkySnapViewModelImpl) :
        ViewModelProviderFactory<NewSkySnapViewModel>(viewModel), NewSkySnapViewModel.Factory

}
