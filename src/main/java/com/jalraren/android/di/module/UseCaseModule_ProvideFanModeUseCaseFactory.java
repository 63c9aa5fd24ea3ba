/*
 * Dagger factory for FanModeUseCase: a FanModeUseCaseImpl from the provider is passed to
 * UseCaseModule.provideFanModeUseCase, and the returned value is handed out only if non-null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase;
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFanModeUseCaseFactory implements Factory<FanModeUseCase> {
  /**
   * Receiver for provideFanModeUseCase; a null module is not rejected here but fails with
   * NullPointerException once get() calls through it.
   */
  private final UseCaseModule module;

  private final Provider<FanModeUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideFanModeUseCaseFactory(UseCaseModule module,
      Provider<FanModeUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FanModeUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FanModeUseCase provideInstance(UseCaseModule module,
      Provider<FanModeUseCaseImpl> useCaseProvider) {
    // Resolves the provider first, then lets the proxy call the module.
    return proxyProvideFanModeUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideFanModeUseCaseFactory create(UseCaseModule module,
      Provider<FanModeUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideFanModeUseCaseFactory(module, useCaseProvider);
  }

  public static FanModeUseCase proxyProvideFanModeUseCase(UseCaseModule instance,
      FanModeUseCaseImpl useCase) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFanModeUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
