/*
 * Loads meter devices from the database into an in-memory cache and turns them into rows for the
 * shared device-list screen. updateData replaces the cache and then calls updateList. updateList
 * filters the cache by filterText and publishes the matching items, an empty-state item or a
 * no-results item to itemsData. Both methods run in coroutines, set isLoading while working and
 * report SCNException through errorLoadingDevices and errorMessage.
 */
package com.jalraren.android.ui.fragment.device.meters

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModelImpl
import com.jalraren.android.ui.items.device.MeterListItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class MetersViewModelImpl(
	dbDeviceUseCase: DBDeviceUseCase,
	networkReceiver: NetworkReceiver,
	eventReceiver: EventReceiver,
    deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dbMeterUseCase: DBMeterUseCase
)
	: BaseDevicesViewModelImpl(dbDeviceUseCase, networkReceiver, eventReceiver, deleteDeviceUseCase), MetersViewModel
{
    // Owned by this view model and read by updateList, so a new filter can be applied without
    // querying the database again.
    private val meters: ArrayList<EagleMeter> by lazy { ArrayList<EagleMeter>() }

    override fun updateData() {
        launch {
            isLoading.value = true
            try {
                val meterList = dbMeterUseCase.getMeterEagleDevices().await()
                // Cleared before adding so that a reload replaces the previous meters instead of
                // appending duplicates.
                meters.clear()
                meters.addAll(meterList)
                updateList()
            } catch (exception: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    override fun updateList() {
        launch {
            isLoading.value = true
            try{
                val itemList = ArrayList<BaseListItem>()
                // An empty cache means there are no meters at all, so the empty-state item is
                // shown rather than a search miss; the return still runs the finally block, which
                // clears isLoading.
                if (meters.isEmpty()) {
                    itemsData.value = errorEmptyItem
                    return@launch
                }
                val eagleMeterList = DevicesUtils.filterEagleMetersByName(meters, filterText)
                addFilterMeters(itemList, eagleMeterList)
                // If meters exist but none match, the no-results item is shown; for example, three
                // cached meters with a filter matching none of them give errorSearchResultItem.
                itemsData.value = if (itemList.isEmpty()) errorSearchResultItem else itemList
            } catch (exception: SCNException) {
                itemsData.value = errorLoadingDevices
                errorMessage.value = exception.message
            } finally {
                isLoading.value = false
            }
        }
    }

    private fun addFilterMeters(items: MutableList<BaseListItem>, meters: List<EagleMeter>) {
        if (meters.isEmpty()) return
        meters.forEach {
            // Each meter becomes a MeterListItem wired to the base class's click and more-options
            // listeners.
            items.add(MeterListItem(it, onDeviceClickListener, onDeviceMoreClickListener))
        }
    }

    class FactoryImpl(viewModel: MetersViewModelImpl) : ViewModelProviderFactory<MetersViewModel>(viewModel), MetersViewModel.Factory
}
