/*
 * Creates GraphThEmersonUseCaseImpl instances for Dagger's object graph. The CloudRepository
 * provider is captured once and resolved per request. get() calls provideInstance, which asks the
 * provider for a repository and hands it to the constructor, yielding a new use case each time.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.emerson;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphThEmersonUseCaseImpl_Factory implements Factory<GraphThEmersonUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphThEmersonUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphThEmersonUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  /**
   * Reads the provider exactly once per call and hands that one repository to the new use case.
   */
  public static GraphThEmersonUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThEmersonUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static GraphThEmersonUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphThEmersonUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * For a caller that already owns a CloudRepository; the provider path is skipped.
   */
  public static GraphThEmersonUseCaseImpl newGraphThEmersonUseCaseImpl(
      CloudRepository cloudRepository) {
    return new GraphThEmersonUseCaseImpl(cloudRepository);
  }
}
