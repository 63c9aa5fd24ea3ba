/*
 * Loads one camera through the database use case and turns it into list items, using the loading,
 * items and error state inherited from the base view model. updateData runs in a coroutine: it
 * sets the loading flag, awaits the camera, publishes either three info rows or the error list,
 * and clears the flag in finally.
 */
package com.jalraren.android.ui.fragment.details.camera

import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.ButterKnifeListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class CameraDetailsViewModelImpl(
        eventReceiver: EventReceiver,
        private val dbCameraUseCase: DBCameraUseCase
) : BaseDetailsViewModelImpl(eventReceiver), CameraDetailsViewModel {

    override fun updateData(deviceId: Int) {
        launch {
            isLoading.value = true
            try {
                device = dbCameraUseCase.getCamera(deviceId).await()

                // A missing camera shows the error list but leaves errorMessage unchanged.
                if (device == null) {
                    itemsData.value = errorLoadingDetails
                } else {
                    (device as? Camera)?.let {
                        itemsData.value = mutableListOf<ButterKnifeListItem>(
                                HeaderItem(HeaderEntity(R.string.general_info)),
                                InfoDetailsItem(InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(it.deviceType))),
                                InfoDetailsItem(InfoDetailsEntity(R.string.gf_ip_title, it.url))
                        )
                    }
                }
            } catch (e: SCNException) {
                // Only SCNException is caught here; any other exception leaves the coroutine after
                // finally has reset loading.
                itemsData.value = errorLoadingDetails
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Passes an already built instance to ViewModelProviderFactory.
     */
    class FactoryImpl(viewModel: CameraDetailsViewModelImpl) :
            ViewModelProviderFactory<CameraDetailsViewModel>(viewModel),
            CameraDetailsViewModel.Factory
}
