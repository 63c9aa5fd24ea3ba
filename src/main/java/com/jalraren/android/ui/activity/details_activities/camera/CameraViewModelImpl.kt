/*
 * Camera view model that reuses the base details behaviour with its receivers and use cases
 * unchanged, but gives updateDevice an empty body, so update calls have no effect.
 */
package com.jalraren.android.ui.activity.details_activities.camera

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModelImpl

class CameraViewModelImpl(networkReceiver: NetworkReceiver, eventReceiver: EventReceiver, deleteDeviceUseCase: DeleteDeviceUseCase, dbDeviceUseCase: DBDeviceUseCase)
    : BaseDetailsViewModelImpl(networkReceiver, eventReceiver, deleteDeviceUseCase, dbDeviceUseCase), CameraViewModel {

    // Cameras have nothing to update here.
    override fun updateDevice(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>) {

    }

    /**
     * Takes an already-built CameraViewModelImpl and exposes it as the CameraViewModel.Factory
     * type that CameraActivity's injected vmFactory field needs.
     */
    class FactoryImpl(viewModel: CameraViewModelImpl) : ViewModelProviderFactory<CameraViewModel>(viewModel), CameraViewModel.Factory

}
