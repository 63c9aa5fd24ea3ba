package com.jalraren.android.ui.fragment.device.base

import android.view.View

import androidx.lifecycle.LiveData

import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.base.BaseViewModel

interface BaseDevicesViewModel : BaseViewModel {

    // -- Live Data ------------------------------------------------------------------------------------------------

    val itemsData: LiveData<List<BaseListItem>>
    /**
     * True while a deletion is running. It shows or hides the deleting progress dialog.
     */
    val deleteDeviceProgressData: LiveData<Boolean>

    // -- Single Live Event ----------------------------------------------------------------------------------------

    val deviceClickEvent: SingleLiveEvent<Device>
    /**
     * String resource id that the fragment shows as a short toast.
     */
    val showToastEvent: SingleLiveEvent<Int>
    /**
     * The anchor view for the popup menu, paired with the device its actions apply to.
     */
    val showDeviceMoreMenuEvent: SingleLiveEvent<Pair<View, Device>>

    // --------------------------------------------------------------------------------------------------------------

    /**
     * Set filtered string
     *
     * @param filter is string for filtering device list
     */
    fun updateFilter(filter: String)

    /**
     * Deletes the selected device
     *
     * @param id   is key for selected device
     * @param type is device type
     *
     * @return false if the deletion could not be started
     */
    fun deleteDevice(id: Int, type: Int): Boolean
}
