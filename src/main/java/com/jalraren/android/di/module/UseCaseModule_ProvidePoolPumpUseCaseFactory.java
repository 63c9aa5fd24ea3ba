/*
 * Supplies PoolPumpUseCase by feeding a PoolPumpUseCaseImpl from the injected Provider to
 * UseCaseModule.providePoolPumpUseCase. The chain get(), then provideInstance, then the proxy runs
 * once per request. Its only state is the two final fields set at construction.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePoolPumpUseCaseFactory implements Factory<PoolPumpUseCase> {
  private final UseCaseModule module;

  private final Provider<PoolPumpUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvidePoolPumpUseCaseFactory(UseCaseModule module,
      Provider<PoolPumpUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PoolPumpUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PoolPumpUseCase provideInstance(UseCaseModule module,
      Provider<PoolPumpUseCaseImpl> useCaseProvider) {
    return proxyProvidePoolPumpUseCase(module, useCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same module and provider.
   */
  public static UseCaseModule_ProvidePoolPumpUseCaseFactory create(UseCaseModule module,
      Provider<PoolPumpUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvidePoolPumpUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Enforces that providePoolPumpUseCase returns non-null; a null result is thrown as a
   * NullPointerException with the message below.
   */
  public static PoolPumpUseCase proxyProvidePoolPumpUseCase(UseCaseModule instance,
      PoolPumpUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.providePoolPumpUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
