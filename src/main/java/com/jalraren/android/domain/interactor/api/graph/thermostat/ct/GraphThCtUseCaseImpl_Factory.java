/*
 * Supplies GraphThCtUseCaseImpl objects, each constructed with a CloudRepository taken from the
 * stored provider at the moment get() runs. provideInstance does the actual work, and get() only
 * passes it the field.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ct;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphThCtUseCaseImpl_Factory implements Factory<GraphThCtUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Does not call the provider, so building the factory never triggers a repository lookup.
   */
  public GraphThCtUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphThCtUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static GraphThCtUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThCtUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphThCtUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThCtUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Bypasses the provider when a repository is already at hand.
   */
  public static GraphThCtUseCaseImpl newGraphThCtUseCaseImpl(CloudRepository cloudRepository) {
    return new GraphThCtUseCaseImpl(cloudRepository);
  }
}
