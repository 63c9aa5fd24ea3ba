/*
 * Requests a password recovery for an email on the view model's coroutine scope, posts the
 * returned entity once through a single-shot event, and shows SCNException messages through the
 * inherited error state, with the loading flag raised for the whole call.
 */
package com.jalraren.android.ui.fragment.recovery

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class RecoveryViewModelImpl(
    private val recoveryUseCase: RecoveryUseCase
) : BaseCoViewModel(),
    RecoveryViewModel {

    override val recoveryEvent: SingleLiveEvent<ApiPassRecoveryEntity> by lazy {
        SingleLiveEvent<ApiPassRecoveryEntity>()
    }

    override fun recoveryPassword(email: String) {
        launch {
            isLoading.value = true
            try {
                val result: ApiPassRecoveryEntity = recoveryUseCase.recovery(email).await()
                recoveryEvent.value = result
            } catch (exc: SCNException) {
                errorMessage.value = exc.message
            } finally {
                // This runs in finally, so the loading flag clears after success, after
                // SCNException, and after any other exception, which this block does not catch.
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: RecoveryViewModelImpl) :
            ViewModelProviderFactory<RecoveryViewModel>(viewModel), RecoveryViewModel.Factory
}
