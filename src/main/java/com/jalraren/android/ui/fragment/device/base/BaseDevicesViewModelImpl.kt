/*
 * Base view model for device-list screens: it exposes live data and one-shot events to a fragment,
 * reloads whenever the shared event receiver signals an update, and deletes devices. Subclasses
 * supply updateData, which loads devices, and updateList, which fills itemsData using filterText
 * and the prebuilt error items. Receiver observers are registered at construction and removed in
 * onCleared, so the two must stay paired. Deleting goes to the server first, then the local
 * database, then an update broadcast.
 */
package com.jalraren.android.ui.fragment.device.base

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.ui.listener.device.OnDeviceMoreClickListener
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch
import com.jalraren.android.domain.enums.TimerType

abstract class BaseDevicesViewModelImpl(
    protected val dbDeviceUseCase: DBDeviceUseCase,
    protected val networkReceiver: NetworkReceiver,
    protected val eventReceiver: EventReceiver,
    protected val deleteDeviceUseCase: DeleteDeviceUseCase
) : BaseCoViewModel(), BaseDevicesViewModel {


    override val itemsData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }
    override val deleteDeviceProgressData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override val deviceClickEvent: SingleLiveEvent<Device> by lazy { SingleLiveEvent<Device>() }
    override val showDeviceMoreMenuEvent: SingleLiveEvent<Pair<View, Device>> by lazy { SingleLiveEvent<Pair<View, Device>>() }
    override val showToastEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    protected val onDeviceClickListener by lazy {
        object : OnEntityClickListener<Device> {
            override fun onClick(entity: Device) {
                deviceClickEvent.value = entity
            }
        }
    }

    protected val onDeviceMoreClickListener by lazy {
        object : OnDeviceMoreClickListener {
            override fun onDeviceMoreClicked(view: View, device: Device) {
                showDeviceMoreMenuEvent.value = Pair(view, device)
            }
        }
    }

    /**
     * Single-row lists a subclass can put in itemsData instead of devices: nothing saved, a filter
     * matching nothing, or a failed load.
     */
    protected val errorEmptyItem: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.please_add_device))
        )
    }
    protected val errorSearchResultItem: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.no_search_results))
        )
    }

    protected val errorLoadingDevices: List<ErrorItem> by lazy {
        listOf(
            ErrorItem(ErrorEntity(R.string.adf_error_load_devices))
        )
    }

    protected var filterText = ""

    /**
     * Observers are kept in fields so onCleared removes the exact instances given to
     * observeForever; payloads are ignored and every emission just calls updateData.
     */
    private val observerAfterUpdateData by lazy {
        Observer<Pair<List<IdsUtils.BaseInfo>?, List<IdsUtils.BaseInfo>?>> { updateData() }
    }
    private val observerUpdateData by lazy { Observer<Boolean?> { updateData() } }

    init {
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
        // Initial load at construction, before any event arrives.
        updateData()
    }

    abstract fun updateData()

    abstract fun updateList()

    override fun updateFilter(filter: String) {
        // Stored before updateList so the subclass rebuilds with the new text.
        filterText = filter
        updateList()
    }

    override fun deleteDevice(id: Int, type: Int): Boolean {
        // Offline, nothing is launched and false is returned; true only means the deletion was
        // started, not that it succeeded.
        if (!networkReceiver.isAvailable()) return false
        launch {
            try {
                isLoading.value = true
                deleteDeviceProgressData.value = true
                // The local row is removed only after the server call completes; if it throws
                // SCNException, the database is left as it was and the error toast is shown.
                deleteDeviceUseCase.deleteDevice(id, type).await()
                dbDeviceUseCase.deleteDevice(id, type)
                showToastEvent.value = R.string.success_delete_device
                // Signals the shared receiver that data changed, so observing lists can reload.
                eventReceiver.onUpdateDataEvent(false)
            } catch (e: SCNException) {
                errorMessage.value = e.message
                showToastEvent.value = R.string.error_delete_device
            } finally {
                isLoading.value = false
                deleteDeviceProgressData.value = false
            }
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    /**
     * Asks the receiver to reset the DELAY timer.
     */
    protected fun resetCacheTimer() {
        eventReceiver.onResetTimerEvent(TimerType.DELAY)
    }
}
