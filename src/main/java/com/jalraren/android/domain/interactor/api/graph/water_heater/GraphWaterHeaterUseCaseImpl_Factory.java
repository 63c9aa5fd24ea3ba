/*
 * Builds GraphWaterHeaterUseCaseImpl instances for Dagger's object graph. Each instance gets a
 * CloudRepository pulled from a Provider. get() hands off to the static provideInstance, create()
 * wraps a provider in a new factory, and newGraphWaterHeaterUseCaseImpl() takes a repository
 * directly with no provider.
 */
package com.jalraren.android.domain.interactor.api.graph.water_heater;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphWaterHeaterUseCaseImpl_Factory implements Factory<GraphWaterHeaterUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphWaterHeaterUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphWaterHeaterUseCaseImpl get() {
    // No result is stored between calls, so every call constructs a fresh use case.
    return provideInstance(cloudRepositoryProvider);
  }

  public static GraphWaterHeaterUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The provider is asked again on each build, so how that Provider is bound decides which
    // repository is handed over.
    return new GraphWaterHeaterUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphWaterHeaterUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphWaterHeaterUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static GraphWaterHeaterUseCaseImpl newGraphWaterHeaterUseCaseImpl(
      CloudRepository cloudRepository) {
    return new GraphWaterHeaterUseCaseImpl(cloudRepository);
  }
}
