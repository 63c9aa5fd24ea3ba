/*
 * Wires GraphMetersUseCaseImpl to a CloudRepository through a javax.inject Provider. Construction
 * is deferred: the factory only stores the provider. Only get(), by way of provideInstance,
 * resolves it and creates the use case, a new one per call.
 */
package com.jalraren.android.domain.interactor.api.graph.meters;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphMetersUseCaseImpl_Factory implements Factory<GraphMetersUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphMetersUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphMetersUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  /**
   * If the provider's get() throws, the exception passes through here and no use case is made.
   */
  public static GraphMetersUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphMetersUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphMetersUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphMetersUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Constructor shortcut that takes an already resolved repository.
   */
  public static GraphMetersUseCaseImpl newGraphMetersUseCaseImpl(CloudRepository cloudRepository) {
    return new GraphMetersUseCaseImpl(cloudRepository);
  }
}
