/*
 * Builds a CheckMacUseCase for Dagger: get() obtains a CheckMacUseCaseImpl from the injected
 * provider, passes it through UseCaseModule.provideCheckMACUseCase and returns the result only if
 * it is non-null. Nothing is cached in this class, so any caching has to come from the provider.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase;
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCheckMACUseCaseFactory implements Factory<CheckMacUseCase> {
  private final UseCaseModule module;

  /**
   * Queried once per get() call; the factory keeps no reference to what the provider returns.
   */
  private final Provider<CheckMacUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideCheckMACUseCaseFactory(UseCaseModule module,
      Provider<CheckMacUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckMacUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static CheckMacUseCase provideInstance(UseCaseModule module,
      Provider<CheckMacUseCaseImpl> useCaseProvider) {
    return proxyProvideCheckMACUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideCheckMACUseCaseFactory create(UseCaseModule module,
      Provider<CheckMacUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideCheckMACUseCaseFactory(module, useCaseProvider);
  }

  public static CheckMacUseCase proxyProvideCheckMACUseCase(UseCaseModule instance,
      CheckMacUseCaseImpl useCase) {
    // A null from the module method throws NullPointerException carrying the message below, so
    // this factory does not hand out null.
    return Preconditions.checkNotNull(
        instance.provideCheckMACUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
