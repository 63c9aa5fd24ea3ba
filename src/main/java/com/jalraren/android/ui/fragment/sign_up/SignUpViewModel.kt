/*
 * Declares the sign-up view model contract: one-shot success and already-registered events, the
 * signUp request, and its factory type.
 */
package com.jalraren.android.ui.fragment.sign_up

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface SignUpViewModel : BaseViewModel {

    val signUpData: SingleLiveEvent<Boolean>

    val alreadyRegisteredData: SingleLiveEvent<Boolean>

    fun signUp(email: String, password: String)

    interface Factory : ViewModelProvider.Factory
}
