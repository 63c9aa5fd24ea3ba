/*
 * Supplies SignUpViewModel.Factory objects from a ViewModelModule and one SignUpUseCase Provider.
 * get() resolves the use case, passes it to provideSignUpViewModel and throws instead of returning
 * null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase;
import com.jalraren.android.ui.fragment.sign_up.SignUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideSignUpViewModelFactory implements Factory<SignUpViewModel.Factory> {
  private final ViewModelModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  public ViewModelModule_ProvideSignUpViewModelFactory(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public SignUpViewModel.Factory get() {
    return provideInstance(module, signUpUseCaseProvider);
  }

  public static SignUpViewModel.Factory provideInstance(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    // The Provider is called on every get(), and the module method runs again each time. No result
    // is kept here.
    return proxyProvideSignUpViewModel(module, signUpUseCaseProvider.get());
  }

  public static ViewModelModule_ProvideSignUpViewModelFactory create(ViewModelModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    return new ViewModelModule_ProvideSignUpViewModelFactory(module, signUpUseCaseProvider);
  }

  public static SignUpViewModel.Factory proxyProvideSignUpViewModel(ViewModelModule instance,
      SignUpUseCase signUpUseCase) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSignUpViewModel(signUpUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
