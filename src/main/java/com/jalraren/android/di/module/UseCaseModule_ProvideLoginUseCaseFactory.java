/*
 * Produces the LoginUseCase binding by passing a LoginUseCaseImpl, obtained from the stored
 * Provider, into UseCaseModule.provideLoginUseCase. The factory is immutable after construction.
 * Each get() repeats the lookup and the module call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.auth.LoginUseCase;
import com.jalraren.android.domain.interactor.api.auth.LoginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final UseCaseModule module;

  private final Provider<LoginUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideLoginUseCaseFactory(UseCaseModule module,
      Provider<LoginUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Order matters only in that the Impl must exist before the module can adapt it; the provider is
   * called first, then the proxy.
   */
  public static LoginUseCase provideInstance(UseCaseModule module,
      Provider<LoginUseCaseImpl> useCaseProvider) {
    return proxyProvideLoginUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideLoginUseCaseFactory create(UseCaseModule module,
      Provider<LoginUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideLoginUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null from provideLoginUseCase is rejected with a NullPointerException instead of reaching
   * the injection site.
   */
  public static LoginUseCase proxyProvideLoginUseCase(UseCaseModule instance,
      LoginUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideLoginUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
