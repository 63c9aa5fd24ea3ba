/*
 * Contract for the edit-device view model: a factory marker type plus updateDevice, built on top
 * of BaseEditViewModel.
 */
package com.jalraren.android.ui.activity.edit.device

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.edit.base.BaseEditViewModel

interface EditDeviceViewModel : BaseEditViewModel {

    interface Factory : ViewModelProvider.Factory

    fun updateDevice(id: Int, deviceName: String, groupId: Int, type: Int, mac: String)
}
