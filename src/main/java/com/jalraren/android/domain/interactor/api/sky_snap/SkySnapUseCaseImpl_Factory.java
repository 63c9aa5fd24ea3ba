/*
 * Creates SkySnapUseCaseImpl objects by taking a CloudRepository from a stored Provider and
 * passing it to the constructor on each request.
 */
package com.jalraren.android.domain.interactor.api.sky_snap;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkySnapUseCaseImpl_Factory implements Factory<SkySnapUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SkySnapUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    // Only stores the provider; the repository lookup is deferred to get.
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SkySnapUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static SkySnapUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Each invocation returns a distinct use case instance built around whatever the provider
    // hands back.
    return new SkySnapUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SkySnapUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SkySnapUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static SkySnapUseCaseImpl newSkySnapUseCaseImpl(CloudRepository cloudRepository) {
    return new SkySnapUseCaseImpl(cloudRepository);
  }
}
