/*
 * Yields a SendThermostatHoldUseCase by passing a SendThermostatHoldUseCaseImpl from the injected
 * Provider to UseCaseModule.provideSendThermostatHoldUseCase. get() calls provideInstance, which
 * resolves the Impl and then invokes the proxy. Every request repeats the lookup and the module
 * call, so instance sharing is left to the upstream provider.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase;
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSendThermostatHoldUseCaseFactory implements Factory<SendThermostatHoldUseCase> {
  private final UseCaseModule module;

  private final Provider<SendThermostatHoldUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSendThermostatHoldUseCaseFactory(UseCaseModule module,
      Provider<SendThermostatHoldUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendThermostatHoldUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Calls the provider before the module, so exceptions from building the Impl are thrown here.
   */
  public static SendThermostatHoldUseCase provideInstance(UseCaseModule module,
      Provider<SendThermostatHoldUseCaseImpl> useCaseProvider) {
    return proxyProvideSendThermostatHoldUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSendThermostatHoldUseCaseFactory create(UseCaseModule module,
      Provider<SendThermostatHoldUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSendThermostatHoldUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Can run without a factory when an Impl is already available; a null module result still throws
   * a NullPointerException.
   */
  public static SendThermostatHoldUseCase proxyProvideSendThermostatHoldUseCase(UseCaseModule instance,
      SendThermostatHoldUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSendThermostatHoldUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
