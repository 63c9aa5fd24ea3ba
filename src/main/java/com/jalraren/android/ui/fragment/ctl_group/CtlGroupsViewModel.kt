/*
 * Contract for the ctl groups screen: a list of items to show, a one-shot event to open a group,
 * and a factory type.
 */
package com.jalraren.android.ui.fragment.ctl_group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.entity.CtlGroup
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface CtlGroupsViewModel : BaseViewModel {

    /**
     * Callers that omit loading pass false.
     */
    fun getCtlGroups(loading: Boolean = false): LiveData<List<BaseListItem>>

    val displayCtlDetailsEvent: SingleLiveEvent<CtlGroup>

    interface Factory : ViewModelProvider.Factory
}
