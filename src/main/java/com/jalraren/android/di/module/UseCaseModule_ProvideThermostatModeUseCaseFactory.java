/*
 * Produces the ThermostatModeUseCase by passing a ThermostatModeUseCaseImpl to
 * UseCaseModule.provideThermostatModeUseCase. The static methods let callers use the same steps
 * without a factory object: create builds the factory, provideInstance resolves the provider and
 * calls proxyProvideThermostatModeUseCase, and that method alone can be called with an
 * implementation already in hand.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideThermostatModeUseCaseFactory implements Factory<ThermostatModeUseCase> {
  private final UseCaseModule module;

  private final Provider<ThermostatModeUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideThermostatModeUseCaseFactory(UseCaseModule module,
      Provider<ThermostatModeUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ThermostatModeUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static ThermostatModeUseCase provideInstance(UseCaseModule module,
      Provider<ThermostatModeUseCaseImpl> useCaseProvider) {
    // useCaseProvider.get() runs before the module method, so a failure while building the
    // implementation comes out of this line.
    return proxyProvideThermostatModeUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideThermostatModeUseCaseFactory create(UseCaseModule module,
      Provider<ThermostatModeUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideThermostatModeUseCaseFactory(module, useCaseProvider);
  }

  public static ThermostatModeUseCase proxyProvideThermostatModeUseCase(UseCaseModule instance,
      ThermostatModeUseCaseImpl useCase) {
    // The null check applies to the module's result only; the implementation passed in is not
    // checked.
    return Preconditions.checkNotNull(
        instance.provideThermostatModeUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
