/*
 * Validates and submits a meter edit. An empty name, or no network, only raises a toast. Otherwise
 * a coroutine sends the update and writes the server's returned values to the local database. It
 * then shows a success toast, closes the screen with the new name and group as the result, and
 * triggers a device-list refresh. isLoading brackets the request.
 */
package com.jalraren.android.ui.activity.edit.meter

import android.content.Intent
import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.edit.base.BaseEditViewModelImpl
import kotlinx.coroutines.launch

class EditMeterViewModelImpl(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        dbDeviceUseCase: DBDeviceUseCase,
        dbGroupsUseCase: DBGroupsUseCase,
        private val editMeterUseCase: EditMeterUseCase

) : BaseEditViewModelImpl(networkReceiver, eventReceiver, dbDeviceUseCase, dbGroupsUseCase), EditMeterViewModel {

    override fun updateDevice(
            id: Int, deviceName: String, groupId: Int, type: Int, mac: String,
            mdl: String, mfg: String, url: String
    ) {
        // The name check comes first, so an empty name offline shows the empty-name toast, not the
        // connection one.
        if (deviceName.isEmpty()) {
            // выводим ошибку о пустом названии
            toastEvent.value = R.string.empty_device_name

        } else if (networkReceiver.isAvailable()) {
            // есть подключение к интернету, делаем запрос
            launch {
                isLoading.value = true
                // Only SCNException is caught; any other exception leaves the coroutine after the
                // finally block runs.
                try {
                    // сбрасываем таймер кэша
                    resetCacheTimer()

                    // выполняем запрос
                    val editedDevice = editMeterUseCase.updateMeter(
                            id, groupId, type, mac, deviceName, mdl, mfg, url).await()

                    // делаем редактирование в sqLite
                    dbDeviceUseCase.editDeviceJalraRen(editedDevice.id, editedDevice.type, editedDevice.name, editedDevice.group)

                    // выводим тост удачного редактирования устройства
                    toastEvent.value = R.string.success_edit_device

                    // закрываем активити с возвращением имени и группы отредактированного устройства
                    closeActivityEvent.value = Intent()
                            .putExtra("deviceName", editedDevice.name)
                            .putExtra("groupId", editedDevice.group)

                    // вызываем обновление списка устройств
                    eventReceiver.onUpdateDataEvent(false)

                } catch (exception: SCNException) {
                    // выводим сообщение об ошибке
                    errorMessage.value = exception.message
                    // выводим ошибку редактирования устройства
                    toastEvent.value = R.string.error_edit_device

                } finally {
                    // Running in finally clears the loading state on success and on every failure
                    // path.
                    isLoading.value = false
                }
            }

        } else {
            toastEvent.value = R.string.connect_to_internet
        }
    }

    /**
     * Takes an already constructed EditMeterViewModelImpl, so its five dependencies are resolved
     * wherever FactoryImpl itself is created.
     */
    class FactoryImpl(viewModel: EditMeterViewModelImpl) : ViewModelProviderFactory<EditMeterViewModel>(viewModel), EditMeterViewModel.Factory
}
