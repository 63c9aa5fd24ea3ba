/*
 * Produces MetersInfoUseCaseImpl objects for Dagger injection, handing each one a CloudRepository
 * taken from the Provider the factory keeps. The instance and static paths end in the same
 * constructor call, and only the source of the repository differs.
 */
package com.jalraren.android.domain.interactor.api.meters_info;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetersInfoUseCaseImpl_Factory implements Factory<MetersInfoUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public MetersInfoUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public MetersInfoUseCaseImpl get() {
    // Each call yields a separate MetersInfoUseCaseImpl because the factory keeps no instance.
    return provideInstance(cloudRepositoryProvider);
  }

  public static MetersInfoUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new MetersInfoUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static MetersInfoUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Static entry point that stores the provider without asking it for a repository yet.
    return new MetersInfoUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static MetersInfoUseCaseImpl newMetersInfoUseCaseImpl(CloudRepository cloudRepository) {
    return new MetersInfoUseCaseImpl(cloudRepository);
  }
}
