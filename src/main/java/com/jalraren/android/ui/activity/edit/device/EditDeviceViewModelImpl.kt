/*
 * Carries out a device edit. It first rejects an empty name and checks connectivity, then launches
 * a coroutine that updates the device remotely, waits for the result and copies the returned
 * fields into the local database. Progress and outcome are reported through isLoading, toastEvent,
 * errorMessage and closeActivityEvent. Once the edit succeeds, a data-update event is also sent
 * through the event receiver.
 */
package com.jalraren.android.ui.activity.edit.device

import android.content.Intent

import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.edit.base.BaseEditViewModelImpl

import kotlinx.coroutines.launch

class EditDeviceViewModelImpl(
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    dbDeviceUseCase: DBDeviceUseCase,
    dbGroupsUseCase: DBGroupsUseCase,
    private val editDeviceUseCase: EditDeviceUseCase
) : BaseEditViewModelImpl(networkReceiver, eventReceiver, dbDeviceUseCase, dbGroupsUseCase), EditDeviceViewModel {

    override fun updateDevice(id: Int, deviceName: String, groupId: Int, type: Int, mac: String) {
        if (deviceName.isEmpty()) {
            toastEvent.value = R.string.empty_device_name
            return
        }

        if (networkReceiver.isAvailable()) {
            // isLoading is set before the request and cleared in finally, so it drops back both on
            // success and on SCNException; other exception types are not caught here.
            launch {
                isLoading.value = true
                try {
                    resetCacheTimer()
                    val deferred = editDeviceUseCase.updateDevice(id, groupId, type, mac, deviceName)
                    val skyDevice = deferred.await()
                    // The local record is written from the server's reply, not from the caller's
                    // arguments, so the stored values match what the server returned.
                    dbDeviceUseCase.editDeviceJalraRen(
                        skyDevice.id,
                        skyDevice.type,
                        skyDevice.name,
                        skyDevice.groupId
                    )
                    toastEvent.value = R.string.success_edit_device
                    // The close event carries the resulting name and group as extras, under the
                    // same keys the activity's launch intent uses.
                    closeActivityEvent.value = Intent().apply {
                        putExtra("deviceName", skyDevice.name)
                        putExtra("groupId", skyDevice.groupId)
                    }
                    eventReceiver.onUpdateDataEvent(false)
                } catch (e: SCNException) {
                    errorMessage.value = e.message
                    toastEvent.value = R.string.error_edit_device
                } finally {
                    isLoading.value = false
                }
            }
        } else {
            toastEvent.value = R.string.connect_to_internet
        }
    }

    /**
     * Wraps an already-built instance so it can be supplied wherever an
     * EditDeviceViewModel.Factory is injected.
     */
    class FactoryImpl(viewModel: EditDeviceViewModelImpl) :
        ViewModelProviderFactory<EditDeviceViewModel>(viewModel), EditDeviceViewModel.Factory
}
