/*
 * Declares what the group details screen consumes: a list of items, events for subgroup and device
 * clicks, and two calls that load a parent group's items with a filter; the fragment obtains its
 * Factory by injection.
 */
package com.jalraren.android.ui.fragment.group_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface GroupDetailsViewModel : BaseViewModel {

    val itemsData: LiveData<List<BaseListItem>>
    val subgroupClickEvent: SingleLiveEvent<Group>
    val deviceClickEvent: SingleLiveEvent<Device>

    fun updateData(parentId: Int, filter: String)
    fun updateFilter(parentId: Int, filter: String)

    interface Factory : ViewModelProvider.Factory
}
