/*
 * Hands out ThermostatModeUseCaseImpl objects as a Dagger Factory; each request asks the stored
 * Provider for a CloudRepository and wraps it in a fresh instance.
 */
package com.jalraren.android.domain.interactor.api.thermostat_mode;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatModeUseCaseImpl_Factory implements Factory<ThermostatModeUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public ThermostatModeUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public ThermostatModeUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static ThermostatModeUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Provider.get() runs here, once per instance, rather than once in the factory constructor;
    // whether each call yields the same repository depends on the Provider.
    return new ThermostatModeUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static ThermostatModeUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new ThermostatModeUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Skips the Provider and takes an already built repository.
   */
  public static ThermostatModeUseCaseImpl newThermostatModeUseCaseImpl(
      CloudRepository cloudRepository) {
    return new ThermostatModeUseCaseImpl(cloudRepository);
  }
}
