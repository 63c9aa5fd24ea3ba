/*
 * Supplies the SignUpUseCase binding by asking UseCaseModule.provideSignUpUseCase for it, with a
 * SignUpUseCaseImpl taken from a provider. get hands off to provideInstance, which takes an
 * implementation from the provider and passes it through proxyProvideSignUpUseCase, where a null
 * from the module becomes an exception.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase;
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final UseCaseModule module;

  /**
   * Read on every get, so whether each call gets a new implementation depends on this provider,
   * not on the factory.
   */
  private final Provider<SignUpUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSignUpUseCaseFactory(UseCaseModule module,
      Provider<SignUpUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SignUpUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static SignUpUseCase provideInstance(UseCaseModule module,
      Provider<SignUpUseCaseImpl> useCaseProvider) {
    return proxyProvideSignUpUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSignUpUseCaseFactory create(UseCaseModule module,
      Provider<SignUpUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSignUpUseCaseFactory(module, useCaseProvider);
  }

  public static SignUpUseCase proxyProvideSignUpUseCase(UseCaseModule instance,
      SignUpUseCaseImpl useCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideSignUpUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
