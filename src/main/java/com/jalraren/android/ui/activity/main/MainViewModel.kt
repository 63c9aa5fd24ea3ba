/*
 * Defines the state and commands MainActivity uses: loading-dialog state, one-shot toast and login
 * events, device-type updates and sign-out. Factory is the injectable type handed to
 * ViewModelProviders.
 */
package com.jalraren.android.ui.activity.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.enums.BackgroundType
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface MainViewModel : BaseViewModel {

    val loadingDialogData: LiveData<Triple<Boolean, Int?, BackgroundType?>>
    val toastEvent: SingleLiveEvent<Int>
    val openLoginEvent: SingleLiveEvent<Boolean>

    fun updateByDeviceType(devicesType: DevicesType)
    fun performSignOut()

    interface Factory: ViewModelProvider.Factory
}
