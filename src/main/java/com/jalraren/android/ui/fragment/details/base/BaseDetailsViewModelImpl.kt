/*
 * Holds the state shared by details view models: a one-item error list that subclasses can
 * publish, the item LiveData, and the current device.
 */
package com.jalraren.android.ui.fragment.details.base

import androidx.lifecycle.MutableLiveData
import com.jalraren.android.R
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.diff.ErrorEntity
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.ui.items.ErrorItem
import com.jalraren.android.domain.enums.TimerType

abstract class BaseDetailsViewModelImpl(private val eventReceiver: EventReceiver) :
    BaseCoViewModel(), BaseDetailsViewModel {

    protected val errorLoadingDetails: List<BaseListItem> = listOf(
        ErrorItem(ErrorEntity(R.string.gf_error_load_details))
    )

    override val itemsData by lazy { MutableLiveData<List<BaseListItem>>() }

    override var device: Device? = null

    /**
     * Forwards a DELAY timer reset to the event receiver, which carries out the reset itself.
     */
    fun resetCacheTimer() {
        eventReceiver.onResetTimerEvent(TimerType.DELAY)
    }
}
