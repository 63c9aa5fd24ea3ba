/*
 * Constructs OffsetUseCaseImpl for Dagger, feeding it a CloudRepository taken from a Provider at
 * the moment of construction. get() runs through provideInstance, create() builds the factory
 * itself, and newOffsetUseCaseImpl accepts a repository directly.
 */
package com.jalraren.android.domain.interactor.api.offset;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffsetUseCaseImpl_Factory implements Factory<OffsetUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public OffsetUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public OffsetUseCaseImpl get() {
    // Nothing is cached, so repeated calls give distinct use case objects.
    return provideInstance(cloudRepositoryProvider);
  }

  public static OffsetUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new OffsetUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static OffsetUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new OffsetUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static OffsetUseCaseImpl newOffsetUseCaseImpl(CloudRepository cloudRepository) {
    // Skips the Provider, so the caller decides exactly which repository is used.
    return new OffsetUseCaseImpl(cloudRepository);
  }
}
