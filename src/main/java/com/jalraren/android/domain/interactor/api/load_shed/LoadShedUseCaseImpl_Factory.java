/*
 * Supplies LoadShedUseCaseImpl objects to Dagger, each built around a CloudRepository taken from
 * the injected Provider. The instance method get() and the static provideInstance share one
 * construction path, while newLoadShedUseCaseImpl takes a repository that already exists.
 */
package com.jalraren.android.domain.interactor.api.load_shed;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadShedUseCaseImpl_Factory implements Factory<LoadShedUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public LoadShedUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public LoadShedUseCaseImpl get() {
    // A new LoadShedUseCaseImpl comes back from every call, since nothing is kept between calls.
    return provideInstance(cloudRepositoryProvider);
  }

  public static LoadShedUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new LoadShedUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static LoadShedUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new LoadShedUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Takes a CloudRepository the caller already holds, so no Provider lookup happens.
   */
  public static LoadShedUseCaseImpl newLoadShedUseCaseImpl(CloudRepository cloudRepository) {
    return new LoadShedUseCaseImpl(cloudRepository);
  }
}
