/*
 * Supplies PowerLevelUseCaseImpl to Dagger, built around a CloudRepository from a Provider the
 * factory holds. get() passes to provideInstance, which asks the provider for a repository and
 * calls the constructor. create() and newPowerLevelUseCaseImpl offer static alternatives.
 */
package com.jalraren.android.domain.interactor.api.power_level;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerLevelUseCaseImpl_Factory implements Factory<PowerLevelUseCaseImpl> {
  /**
   * Not asked for a repository until an instance is requested.
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public PowerLevelUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public PowerLevelUseCaseImpl get() {
    // Returns a fresh object each time, since no result is stored.
    return provideInstance(cloudRepositoryProvider);
  }

  public static PowerLevelUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new PowerLevelUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static PowerLevelUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new PowerLevelUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static PowerLevelUseCaseImpl newPowerLevelUseCaseImpl(CloudRepository cloudRepository) {
    return new PowerLevelUseCaseImpl(cloudRepository);
  }
}
