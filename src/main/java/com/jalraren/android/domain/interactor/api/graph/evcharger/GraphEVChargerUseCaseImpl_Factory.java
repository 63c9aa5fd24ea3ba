/*
 * Yields GraphEVChargerUseCaseImpl objects for Dagger. get() delegates to the static
 * provideInstance, which asks the CloudRepository provider for a repository and passes it straight
 * to the constructor. Nothing is cached here, so two get() calls give two distinct use cases.
 */
package com.jalraren.android.domain.interactor.api.graph.evcharger;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphEVChargerUseCaseImpl_Factory implements Factory<GraphEVChargerUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphEVChargerUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphEVChargerUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static GraphEVChargerUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphEVChargerUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphEVChargerUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphEVChargerUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Lets callers with a CloudRepository in hand build the use case without a provider.
   */
  public static GraphEVChargerUseCaseImpl newGraphEVChargerUseCaseImpl(
      CloudRepository cloudRepository) {
    return new GraphEVChargerUseCaseImpl(cloudRepository);
  }
}
