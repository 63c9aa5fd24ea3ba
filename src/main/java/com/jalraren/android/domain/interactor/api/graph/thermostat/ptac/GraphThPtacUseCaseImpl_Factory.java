/*
 * Makes GraphThPtacUseCaseImpl objects backed by a CloudRepository. create() or the constructor
 * stores a provider. Each get() then goes through provideInstance, which resolves the provider and
 * constructs a new use case, with no caching in between.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ptac;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphThPtacUseCaseImpl_Factory implements Factory<GraphThPtacUseCaseImpl> {
  /**
   * The factory's only state, assigned in the constructor and read only by get().
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphThPtacUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphThPtacUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static GraphThPtacUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThPtacUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphThPtacUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThPtacUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Builds directly from a resolved repository, skipping the provider.
   */
  public static GraphThPtacUseCaseImpl newGraphThPtacUseCaseImpl(CloudRepository cloudRepository) {
    return new GraphThPtacUseCaseImpl(cloudRepository);
  }
}
