/*
 * Declares the recovery view model contract. recoveryPassword takes the email to recover, and
 * recoveryEvent carries an ApiPassRecoveryEntity whose success and message fields the fragment
 * reads.
 */
package com.jalraren.android.ui.fragment.recovery

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseViewModel

interface RecoveryViewModel: BaseViewModel {

    interface Factory : ViewModelProvider.Factory

    val recoveryEvent: SingleLiveEvent<ApiPassRecoveryEntity>

    fun recoveryPassword(email: String)
}
