/*
 * Declares what the group details screen observes. There are one-shot events for opening a device,
 * replacing the controller row and showing a string-resource toast, plus a LiveData list of rows
 * loaded for a Uri and device type.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface CtlGroupDetailsViewModel : BaseViewModel {

    val startDeviceDetailsEvent: SingleLiveEvent<Device>
    val resetControllerEvent: SingleLiveEvent<BaseListItem>
    val toastEvent: SingleLiveEvent<Int>

    fun getCtlGroupDetails(
        uri: Uri = Uri.EMPTY,
        deviceType: Int = -1,
        loading: Boolean = false
    ): LiveData<List<BaseListItem>>

    interface Factory : ViewModelProvider.Factory
}
