/*
 * Shared base view model for device-details screens: it relays update notifications from the event
 * receiver to its own screen event and deletes a device remotely, then locally. Deletion starts
 * only when the network receiver reports availability. Progress shows through the loading and
 * dialog flags, and the outcome through toast, error and close events. Subclasses supply
 * updateDevice, which update calls with one-element lists. The forever observer is registered at
 * construction and removed in onCleared.
 */
package com.jalraren.android.ui.activity.details_activities.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jalraren.android.R
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

abstract class BaseDetailsViewModelImpl(
    private val networkReceiver: NetworkReceiver,
    private val eventReceiver: EventReceiver,
    private val deleteDeviceUseCase: DeleteDeviceUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase
) : BaseCoViewModel(), BaseDetailsViewModel {

    override val updateDataEvent: SingleLiveEvent<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> by lazy {
        SingleLiveEvent<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>>()
    }

    override val closeActivityEvent: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    override val showToastEvent: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent<Int>()
    }

    override val deletingDialogData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Held in a field so the exact same instance can be passed to removeObserver, since
     * observeForever is not bound to any lifecycle.
     */
    private val observerAfterUpdateData: Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> by lazy {
        Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> { list ->
            updateDataEvent.value = list
        }
    }

    init {
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
    }

    /**
     * Returns true once the coroutine is launched, not when deletion succeeds; false means nothing
     * was attempted.
     */
    override fun deleteDevice(id: Int, type: Int): Boolean {
        return if (networkReceiver.isAvailable()) {
            launch {
                isLoading.value = true
                try {
                    deletingDialogData.value = true
                    // The server call is awaited first, so the local record is removed only after
                    // the remote delete completes without throwing.
                    deleteDeviceUseCase.deleteDevice(id, type).await()
                    dbDeviceUseCase.deleteDevice(id, type)
                    showToastEvent.value = R.string.success_delete_device
                    eventReceiver.onUpdateDataEvent(false)
                    closeActivityEvent.value = true
                } catch (exception: SCNException) {
                    errorMessage.value = exception.message
                    showToastEvent.value = R.string.error_delete_device
                } finally {
                    deletingDialogData.value = false
                    isLoading.value = false
                }
            }
            true
        } else {
            false
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
    }

    /**
     * For example, update("a@b", "pw", 5, 2) becomes updateDevice(["a@b"], ["pw"], [5], [2]).
     */
    override fun update(email: String, password: String, id: Int, type: Int) {
        updateDevice(listOf(email), listOf(password), listOf(id), listOf(type))
    }

    protected abstract fun updateDevice(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    )

    override fun isAvailable() = networkReceiver.isAvailable()
}
