/*
 * Makes EVChargerUseCaseImpl objects for a CloudRepository. create stores the provider in a new
 * factory; each get goes through provideInstance, which asks the provider for a repository and
 * calls the constructor, while newEVChargerUseCaseImpl takes the repository directly.
 */
package com.jalraren.android.domain.interactor.api.ev_charger;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EVChargerUseCaseImpl_Factory implements Factory<EVChargerUseCaseImpl> {
  /**
   * Kept, not resolved, in the constructor; each get asks it again for a repository.
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public EVChargerUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public EVChargerUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static EVChargerUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new EVChargerUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static EVChargerUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new EVChargerUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static EVChargerUseCaseImpl newEVChargerUseCaseImpl(CloudRepository cloudRepository) {
    return new EVChargerUseCaseImpl(cloudRepository);
  }
}
