/*
 * Declares the camera edit view model contract: updateDevice takes the edited fields with port
 * before ipAddress, and Factory lets ViewModelProviders build it.
 */
package com.jalraren.android.ui.activity.edit.camera

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.edit.base.BaseEditViewModel

interface EditCameraViewModel : BaseEditViewModel {
    fun updateDevice(id: Int, group: Int, deviceName: String, model: String, port: String,
                     ipAddress: String, userName: String, password: String)

    interface Factory : ViewModelProvider.Factory
}
