/*
 * Device-check view model contract: sendCode submits a code and reports acceptance,
 * firmwareSuccessEvent signals success, Factory builds instances.
 */
package com.jalraren.android.ui.fragment.provision.check

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.fragment.provision.base.BaseProvisionViewModel

interface ProvisionCheckViewModel: BaseProvisionViewModel {

   val firmwareSuccessEvent: SingleLiveEvent<Boolean>

   fun sendCode(code: String): Boolean

   interface Factory: ViewModelProvider.Factory

}
