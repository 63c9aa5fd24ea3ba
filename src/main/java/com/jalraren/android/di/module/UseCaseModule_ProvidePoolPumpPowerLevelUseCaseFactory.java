/*
 * Binds PowerLevelUseCase by passing a PowerLevelUseCaseImpl from the stored Provider into
 * UseCaseModule.providePoolPumpPowerLevelUseCase. get() delegates to provideInstance, which
 * fetches the Impl and then invokes the proxy. Each call repeats these steps, and the factory
 * holds no result between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase;
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory implements Factory<PowerLevelUseCase> {
  private final UseCaseModule module;

  private final Provider<PowerLevelUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory(UseCaseModule module,
      Provider<PowerLevelUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PowerLevelUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * The Impl is fetched before the module method is reached, so failures in the upstream provider
   * propagate from this line.
   */
  public static PowerLevelUseCase provideInstance(UseCaseModule module,
      Provider<PowerLevelUseCaseImpl> useCaseProvider) {
    return proxyProvidePoolPumpPowerLevelUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory create(UseCaseModule module,
      Provider<PowerLevelUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvidePoolPumpPowerLevelUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Usable without a factory instance when an Impl is already at hand; a null result from the
   * module still raises a NullPointerException.
   */
  public static PowerLevelUseCase proxyProvidePoolPumpPowerLevelUseCase(UseCaseModule instance,
      PowerLevelUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.providePoolPumpPowerLevelUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
