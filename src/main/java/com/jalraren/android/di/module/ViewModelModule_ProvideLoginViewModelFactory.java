/*
 * Produces a LoginViewModel.Factory by passing a login use case and an endpoint-registration use
 * case to ViewModelModule.provideLoginViewModel. get() forwards to provideInstance, which resolves
 * both providers and calls proxyProvideLoginViewModel. The module call and the null check happen
 * there.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.auth.LoginUseCase;
import com.jalraren.android.ui.fragment.login.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideLoginViewModelFactory implements Factory<LoginViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegisterEndpointSnsUseCase> regEndpointUseCaseProvider;

  /**
   * Only references are stored, so neither use case is created until get() runs.
   */
  public ViewModelModule_ProvideLoginViewModelFactory(ViewModelModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterEndpointSnsUseCase> regEndpointUseCaseProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.regEndpointUseCaseProvider = regEndpointUseCaseProvider;
  }

  @Override
  public LoginViewModel.Factory get() {
    return provideInstance(module, loginUseCaseProvider, regEndpointUseCaseProvider);
  }

  public static LoginViewModel.Factory provideInstance(ViewModelModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterEndpointSnsUseCase> regEndpointUseCaseProvider) {
    // The login provider is asked before the registration provider, and both are asked again on
    // every get().
    return proxyProvideLoginViewModel(module, loginUseCaseProvider.get(), regEndpointUseCaseProvider.get());
  }

  /**
   * Static way to build this object, taking the same arguments as the constructor.
   */
  public static ViewModelModule_ProvideLoginViewModelFactory create(ViewModelModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterEndpointSnsUseCase> regEndpointUseCaseProvider) {
    return new ViewModelModule_ProvideLoginViewModelFactory(module, loginUseCaseProvider, regEndpointUseCaseProvider);
  }

  public static LoginViewModel.Factory proxyProvideLoginViewModel(ViewModelModule instance,
      LoginUseCase luc, RegisterEndpointSnsUseCase resuc) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoginViewModel(luc, resuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
