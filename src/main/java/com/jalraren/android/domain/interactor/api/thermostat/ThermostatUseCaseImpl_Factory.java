/*
 * Builds ThermostatUseCaseImpl objects for dependency injection; the CloudRepository comes from a
 * Provider and is requested anew whenever an instance is built.
 */
package com.jalraren.android.domain.interactor.api.thermostat;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatUseCaseImpl_Factory implements Factory<ThermostatUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public ThermostatUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public ThermostatUseCaseImpl get() {
    // Shares the static build path, so get and provideInstance behave identically.
    return provideInstance(cloudRepositoryProvider);
  }

  public static ThermostatUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new ThermostatUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static ThermostatUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Static entry point that wraps the provider without resolving it.
    return new ThermostatUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Constructs from a given repository, skipping the provider.
   */
  public static ThermostatUseCaseImpl newThermostatUseCaseImpl(CloudRepository cloudRepository) {
    return new ThermostatUseCaseImpl(cloudRepository);
  }
}
