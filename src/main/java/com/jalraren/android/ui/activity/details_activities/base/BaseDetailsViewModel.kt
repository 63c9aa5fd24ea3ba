/*
 * Declares what the details activities need from their view model: events for toasts, closing and
 * page reloads, the deleting dialog state, and the refresh and delete calls.
 */
package com.jalraren.android.ui.activity.details_activities.base

import androidx.lifecycle.LiveData
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel
import com.jalraren.android.util.IdsUtils

interface BaseDetailsViewModel : BaseViewModel {

    val showToastEvent: SingleLiveEvent<Int>

    val closeActivityEvent: SingleLiveEvent<Boolean>

    val updateDataEvent: SingleLiveEvent<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>>

    val deletingDialogData: LiveData<Boolean>

    fun update(email: String, password: String, id: Int, type: Int)

    fun isAvailable(): Boolean

    /**
     * BaseDetailsActivity shows the connect-to-internet toast when this returns false.
     */
    fun deleteDevice(id: Int, type: Int): Boolean
}
