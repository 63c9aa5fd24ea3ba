/*
 * Loads a camera from the local database and sends move and preset commands to it, reporting
 * progress and errors through values inherited from the base overview view model. updateData fills
 * the shared device field that cameraMove and cameraPreset read, so commands send nothing until a
 * load has stored a Camera. Each operation runs in a launched coroutine and sets isLoading first,
 * then clears it in finally.
 */
package com.jalraren.android.ui.fragment.overview.camera

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModelImpl
import kotlinx.coroutines.launch

class CameraOverviewViewModelImpl(
    eventReceiver : EventReceiver,
    private val cameraMoveUseCase: CameraMoveUseCase,
    private val cameraPresetUseCase: CameraPresetUseCase,
    private val dbCameraUseCase: DBCameraUseCase) :

    BaseOverviewViewModelImpl(eventReceiver), CameraOverviewViewModel {

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                // Kept in device so later commands can read its url and deviceAuth, and also
                // published through deviceData.
                device = dbCameraUseCase.getCamera(deviceId).await()
                deviceData.value = device
            } catch (e: SCNException) {
                // Only SCNException is caught and its message shown; other exceptions still pass
                // finally, so the loading flag is cleared.
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun cameraMove(move : CameraMoveType) {
        launch {
            isLoading.value = true
            try {
                (device as? Camera)?.let {
                    // When device is null or not a Camera, the safe cast yields null and no
                    // request is sent, though isLoading still turns on and off.
                    cameraMoveUseCase.cameraMove(it.url, it.deviceAuth, move).await()
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun cameraPreset(presetNo : Int) {
        launch {
            isLoading.value = true
            try {
                (device as? Camera)?.let {
                    // presetNo is forwarded without any range check here.
                    cameraPresetUseCase.cameraPreset(it.url, it.deviceAuth, presetNo).await()
                }
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Passes an already built view model to ViewModelProviderFactory and exposes it as
     * CameraOverviewViewModel.Factory.
     */
    class FactoryImpl(viewModel: CameraOverviewViewModelImpl) :
        ViewModelProviderFactory<CameraOverviewViewModel>(viewModel), CameraOverviewViewModel.Factory
}
