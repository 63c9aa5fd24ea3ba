/*
 * Describes the groups screen view model: live list items, a string filter update, and single-shot
 * events that open device details or open group details keyed by an Int and String pair.
 */
package com.jalraren.android.ui.fragment.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface GroupsViewModel : BaseViewModel {

    val itemsData : LiveData<List<BaseListItem>>

    val startDeviceDetailsEvent: SingleLiveEvent<Device>

    val startGroupDetailsEvent: SingleLiveEvent<Pair<Int, String>>

    fun updateFilter(filter: String)

    interface Factory : ViewModelProvider.Factory
}
