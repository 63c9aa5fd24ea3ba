/*
 * Runs sign-in on a coroutine. It logs in with the email and password, then registers the SNS
 * endpoint, and publishes the login result as a one-shot event only after both calls finish.
 * isLoading covers the whole attempt, and an SCNException's message goes to errorMessage.
 */
package com.jalraren.android.ui.fragment.login

import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.auth.LoginUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import kotlinx.coroutines.launch

class LoginViewModelImpl(
    private val loginUseCase: LoginUseCase,
    private val regEndpointUseCase: RegisterEndpointSnsUseCase
) : BaseCoViewModel(), LoginViewModel {

    override val loginData by lazy { SingleLiveEvent<ApiLoginEntity>() }

    override fun login(email: String, pass: String) {
        launch {
            isLoading.value = true
            try {
                val data = loginUseCase.login(email, pass).await()
                // Registration runs after login. If it fails, loginData stays unset even though
                // login succeeded, and isLoading is still cleared.
                regEndpointUseCase.execute().await()
                loginData.value = data
            } catch (e: SCNException) {
                errorMessage.value = e.message
            } finally {
                isLoading.value = false
            }
        }
    }

    class FactoryImpl(viewModel: LoginViewModelImpl) :
        ViewModelProviderFactory<LoginViewModel>(viewModel),
        LoginViewModel.Factory
}
