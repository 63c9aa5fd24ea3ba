/*
 * Creates MetersDataUseCaseImpl for Dagger, each instance wrapping the CloudRepository that the
 * stored Provider yields at build time. create() pairs a provider with a new factory, get() leads
 * into provideInstance, and newMetersDataUseCaseImpl builds straight from a repository.
 */
package com.jalraren.android.domain.interactor.api.meters_data;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetersDataUseCaseImpl_Factory implements Factory<MetersDataUseCaseImpl> {
  /**
   * Held for the factory's lifetime and asked once per get() call.
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public MetersDataUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public MetersDataUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static MetersDataUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The repository lookup and the construction both happen here, once per call.
    return new MetersDataUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static MetersDataUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new MetersDataUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static MetersDataUseCaseImpl newMetersDataUseCaseImpl(CloudRepository cloudRepository) {
    return new MetersDataUseCaseImpl(cloudRepository);
  }
}
