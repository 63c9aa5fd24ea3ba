/*
 * Loads the control groups found among the stored devices into a list of rows for display, and
 * turns a click on a row into a one-shot event that opens its details. In the constructor the
 * model subscribes to two events from the event receiver, and it unsubscribes in onCleared. Each
 * of these events forces a reload. getCtlGroups always returns the same LiveData, and it starts a
 * coroutine load only when no list has been loaded yet or a reload is asked for.
 */
package com.jalraren.android.ui.fragment.ctl_group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.CtlGroup
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.ui.items.ctl_groups.CtlGroupItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.IdsUtils

import kotlinx.coroutines.launch

class CtlGroupsViewModelImpl (
    private val dbDeviceUseCase: DBDeviceUseCase,
    private val eventReceiver: EventReceiver
) : CtlGroupsViewModel, BaseCoViewModel() {

    override val displayCtlDetailsEvent: SingleLiveEvent<CtlGroup> by lazy { SingleLiveEvent<CtlGroup>() }
    private val itemsData: MutableLiveData<List<BaseListItem>> by lazy { MutableLiveData<List<BaseListItem>>() }
    private val errorItem = listOf(ErrorItem(ErrorEntity(R.string.please_add_device)))
    private val errorLoadingCtlGroups = listOf(ErrorItem(ErrorEntity(R.string.gf_error_load_ctl_groups)))

    /**
     * The pair carried by the event is ignored, so any emission triggers a full reload.
     */
    private val observerAfterUpdateData: Observer<Pair<List<IdsUtils.BaseInfo>?, List<IdsUtils.BaseInfo>?>> by lazy {
        Observer<Pair<List<IdsUtils.BaseInfo>?, List<IdsUtils.BaseInfo>?>> { getCtlGroups(true) }
    }

    private val observerUpdateData: Observer<Boolean> by lazy { Observer<Boolean> { getCtlGroups(true) } }

    private val onCtlGroupClickListener: OnEntityClickListener<CtlGroup> by lazy {
        OnEntityClickListener<CtlGroup> { itemModel -> displayCtlDetailsEvent.setValue(itemModel) }
    }

    /**
     * observeForever has no lifecycle owner, so the matching removeObserver calls in onCleared are
     * what end these subscriptions.
     */
    init {
        eventReceiver.afterUpdateDataEvent.observeForever(observerAfterUpdateData)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
    }

    override fun onCleared() {
        super.onCleared()
        eventReceiver.afterUpdateDataEvent.removeObserver(observerAfterUpdateData)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
    }

    /**
     * A call with loading=false after a list has been set returns the held list without querying
     * the database, for example when the view is recreated.
     */
    override fun getCtlGroups(loading: Boolean): LiveData<List<BaseListItem>> {
        if (itemsData.value == null || loading) {
            launch {
                isLoading.value = true
                try {
                    try {
                        val devices = dbDeviceUseCase.getDevices().await()
                        val nodes = DevicesUtils.getCtlGroups(devices)
                        // When no group is found, the list shows a single row asking the user to
                        // add a device, not an empty list.
                        if (nodes.isEmpty()) {
                            itemsData.setValue(errorItem)
                        } else {
                            val items = mutableListOf<BaseListItem>()
                            for (ctl in nodes) {
                                items.add(CtlGroupItem(ctl, onCtlGroupClickListener))
                            }
                            itemsData.setValue(items)
                        }
                    } catch (error: SCNException) {
                        itemsData.setValue(errorLoadingCtlGroups)
                        errorMessage.setValue(error.message)
                    }

                } finally {
                    isLoading.setValue(false)
                }
            }
        }
        return itemsData
    }

    class FactoryImpl(viewModel: CtlGroupsViewModelImpl) :
        ViewModelProviderFactory<CtlGroupsViewModel>(viewModel), CtlGroupsViewModel.Factory
}
