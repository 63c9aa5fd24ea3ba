/*
 * Builds GraphNewSnapUseCaseImpl instances from a CloudRepository provider. The factory's single
 * field holds that provider. get() forwards it to provideInstance, which resolves the repository
 * and calls the constructor, so every call returns a fresh object.
 */
package com.jalraren.android.domain.interactor.api.graph.new_snap;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphNewSnapUseCaseImpl_Factory implements Factory<GraphNewSnapUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public GraphNewSnapUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GraphNewSnapUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static GraphNewSnapUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphNewSnapUseCaseImpl(cloudRepositoryProvider.get());
  }

  /**
   * Works like the public constructor: the provider is stored but not resolved, so nothing is
   * fetched until get().
   */
  public static GraphNewSnapUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new GraphNewSnapUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Takes the repository directly, with no provider lookup.
   */
  public static GraphNewSnapUseCaseImpl newGraphNewSnapUseCaseImpl(
      CloudRepository cloudRepository) {
    return new GraphNewSnapUseCaseImpl(cloudRepository);
  }
}
