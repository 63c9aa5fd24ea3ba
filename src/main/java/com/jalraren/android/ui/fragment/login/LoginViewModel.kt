/*
 * Declares the login view-model contract: login takes the credentials, and its result is delivered
 * as a single-use event; Factory builds implementations.
 */
package com.jalraren.android.ui.fragment.login

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface LoginViewModel : BaseViewModel {

    val loginData: SingleLiveEvent<ApiLoginEntity>

    fun login(email: String, pass: String)

    interface Factory : ViewModelProvider.Factory
}
