/*
 * Shared view model for edit screens. It holds the receivers and database use cases that
 * subclasses need and backs the BaseEditViewModel LiveData. It starts loading groups as soon as it
 * is constructed.
 */
package com.jalraren.android.ui.activity.edit.base

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch
import com.jalraren.android.domain.enums.TimerType

abstract class BaseEditViewModelImpl : BaseCoViewModel, BaseEditViewModel {

    protected val networkReceiver: NetworkReceiver
    protected val eventReceiver: EventReceiver
    protected val dbDeviceUseCase: DBDeviceUseCase
    protected val dbGroupsUseCase: DBGroupsUseCase

    /**
     * Created lazily on first access, which includes the write made by initGroups.
     */
    override val groupsData: MutableLiveData<List<Group>> by lazy { MutableLiveData<List<Group>>() }

    override val toastEvent: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    override val closeActivityEvent: SingleLiveEvent<Intent> by lazy { SingleLiveEvent<Intent>() }

    constructor(
        networkReceiver: NetworkReceiver, eventReceiver: EventReceiver,
        dbDeviceUseCase: DBDeviceUseCase, dbGroupsUseCase: DBGroupsUseCase
    ) {
        this.networkReceiver = networkReceiver
        this.eventReceiver = eventReceiver
        this.dbDeviceUseCase = dbDeviceUseCase
        this.dbGroupsUseCase = dbGroupsUseCase
        // Called last so that dbGroupsUseCase is already assigned when the load starts.
        initGroups()
    }

    /**
     * Sends a reset for the DELAY timer type through eventReceiver, for subclasses to call.
     */
    protected fun resetCacheTimer() {
        eventReceiver.onResetTimerEvent(TimerType.DELAY)
    }

    private fun initGroups() {
        // Runs in this view model's coroutine scope. The awaited group list is set on groupsData,
        // while an SCNException's message goes to errorMessage and leaves groupsData unset.
        launch {
            try {
                groupsData.value = dbGroupsUseCase.getGroups().await()
            } catch (e: SCNException) {
                errorMessage.value = e.message
            }
        }
    }
}
