/*
 * Runs a sign-up request on a coroutine and publishes its outcome to observers as one-shot events.
 * signUp raises the shared isLoading flag and awaits the use case result. Success goes to
 * signUpData, a failure message to errorMessage, and the server's "email" error to
 * alreadyRegisteredData. isLoading is cleared on every path. FactoryImpl passes an already built
 * instance to the provider factory.
 */
package com.jalraren.android.ui.fragment.sign_up

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class SignUpViewModelImpl(private val signUpUseCase: SignUpUseCase) : BaseCoViewModel(), SignUpViewModel {

    class FactoryImpl(viewModel: SignUpViewModelImpl) : ViewModelProviderFactory<SignUpViewModel>(viewModel),
        SignUpViewModel.Factory

    override val alreadyRegisteredData by lazy { SingleLiveEvent<Boolean>() }
    override val signUpData by lazy { SingleLiveEvent<Boolean>() }

    override fun signUp(email: String, password: String) {
        launch {
            isLoading.value = true
            try {
                // Password comes before email here, matching the entity constructor's parameter
                // order.
                signUpUseCase.execute(ApiTestSignUpToEntity(password, email))
                    .await()
                    .let { signUpFromEntity: ApiTestSignUpFromEntity ->
                        if (signUpFromEntity.success) signUpData.value = signUpFromEntity.success
                        else errorMessage.value = signUpFromEntity.message
                    }
            } catch (err: SCNException) {
                // The server reports an already registered address as error 500 with message "email"
                if (err.errorCode == 500 && err.message.equals("email")) {
                    alreadyRegisteredData.value = true
                } else {
                    errorMessage.value = err.message
                }
            } finally {
                // Runs even when an exception other than SCNException escapes, so the loading
                // indicator cannot stay on.
                isLoading.value = false
            }
        }
    }
}
