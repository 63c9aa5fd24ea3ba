/*
 * Loads new sky snap devices from the database into an in-memory cache, then turns the cache into
 * filtered list items published through the base class's itemsData, isLoading and errorMessage.
 * updateData refreshes the cache and then calls updateList. updateList can also run on its own to
 * reapply filterText to the current cache. Each row gets a listener that writes the chosen sensor
 * back to the database, and an SCNException becomes an error item plus a message.
 */
package com.jalraren.android.ui.fragment.device.sky_snaps

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.SkySnapListItem
import com.jalraren.android.ui.listener.OnDataChangedListener
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class SkySnapsViewModelImpl(
    dbDeviceUseCase: DBDeviceUseCase,
    networkReceiver: NetworkReceiver,
    eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dbSkySnapUseCase: DBSkySnapUseCase
) : BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase), SkySnapsViewModel {

    /**
     * Written by updateData and read by updateList. It is cleared and refilled only after a
     * successful load, so a failed load keeps the previous contents.
     */
    private val newSkySnaps: ArrayList<NewSkySnap> by lazy { arrayListOf<NewSkySnap>() }


    override fun updateData() {
        launch {
            isLoading.value = true

            try {
                val newSkySnapsDeferred = dbSkySnapUseCase.getNewSkySnapDevices()
                val newSkySnapsList = newSkySnapsDeferred.await()

                newSkySnaps.clear()
                newSkySnaps.addAll(newSkySnapsList)

                // Builds the items in a separate launched coroutine rather than inline.
                updateList()

            } catch (ex: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true

            try {
                // An empty cache shows the empty state, while a filter that matches nothing shows
                // the search-result item instead; for example, three cached devices with no name
                // match give errorSearchResultItem.
                if (newSkySnaps.isEmpty()) {
                    itemsData.value = errorEmptyItem
                } else {

                    val items = mutableListOf<BaseListItem>()

                    val filteredNewSkySnaps = DevicesUtils.filterNewSkySnapsByName(newSkySnaps, filterText)
                    addFilterNewSkySnaps(items, filteredNewSkySnaps)

                    itemsData.value = if (items.isNotEmpty()) items else errorSearchResultItem
                }

            } catch (ex: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun addFilterNewSkySnaps(items: MutableList<BaseListItem>, newSkySnaps: List<NewSkySnap>) {
        if (newSkySnaps.isEmpty()) return

        newSkySnaps.forEach { items.add(SkySnapListItem(it, onDeviceClickListener, onDeviceMoreClickListener, dataChangedListener)) }
    }

    private val dataChangedListener by lazy {
        object : OnDataChangedListener<Int> {
            override fun notifyDataChanged(id: Int, data: Int) = this@SkySnapsViewModelImpl.onSensorSelected(id, data)
        }
    }
    /**
     * Resets the cache timer, then stores the chosen sensor index in the "currentSensor" field of
     * the device with this id. A failure only sets errorMessage and leaves the list as it is.
     */
    fun onSensorSelected(id: Int, data: Int) {
        launch {
            try {
                resetCacheTimer()
                dbSkySnapUseCase.updateNewSkySnapIntField(id, "currentSensor", data)

            } catch (ex: SCNException) {
                errorMessage.value = ex.message
            }
        }
    }


    //Factory
    class FactoryImpl(viewModel: SkySnapsViewModelImpl) : ViewModelProviderFactory<SkySnapsViewModel>(viewModel), SkySnapsViewModel.Factory
}
