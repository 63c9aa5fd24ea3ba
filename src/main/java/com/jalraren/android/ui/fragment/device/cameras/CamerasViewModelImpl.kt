/*
 * Loads cameras from the local database into a cached list and turns them into filtered list
 * items. updateData refreshes the cache, then calls updateList. updateList reads the cache and
 * filterText and shows an empty-state item, a no-results item or camera rows. Both run in
 * coroutines, toggle isLoading and report SCNException messages through errorMessage.
 */
package com.jalraren.android.ui.fragment.device.cameras

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.CameraListItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class CamerasViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dbCameraUseCase: DBCameraUseCase
) : BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase), CamerasViewModel {

    /**
     * Shared cache, so updateList can re-filter without querying the database again.
     */
    private val cameras: ArrayList<Camera> by lazy { ArrayList<Camera>() }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val devices = dbCameraUseCase.getCameraDevices().await()
                // Clearing before addAll replaces the cache, so repeated refreshes don't duplicate
                // cameras.
                cameras.clear()
                cameras.addAll(devices)
                updateList()
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true
            try {
                // Empty cache means no cameras at all. With 3 cameras and a filter matching none,
                // the else branch yields errorSearchResultItem instead.
                if (cameras.isEmpty()) {
                    itemsData.value = errorEmptyItem
                } else {
                    val listItems = mutableListOf<BaseListItem>()
                    val filterCameras = DevicesUtils.filterCamerasByName(cameras, filterText)
                    addFilterCameras(listItems, filterCameras)
                    itemsData.value = if (listItems.isEmpty()) errorSearchResultItem else listItems
                }
            } catch (e: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Appends one CameraListItem per camera, in filter order, wired to the base class click
     * listeners.
     */
    private fun addFilterCameras(listItems: MutableList<BaseListItem>, filterCameras: List<Camera>) {
        if (filterCameras.isEmpty()) return
        filterCameras.forEach { camera ->
            listItems.add(CameraListItem(camera, onDeviceClickListener, onDeviceMoreClickListener))
        }
    }

    /**
     * Hands a ready CamerasViewModelImpl to ViewModelProviderFactory, typed as
     * CamerasViewModel.Factory for injection.
     */
    class FactoryImpl(viewModel: CamerasViewModelImpl) :
        ViewModelProviderFactory<CamerasViewModel>(viewModel), CamerasViewModel.Factory
}
