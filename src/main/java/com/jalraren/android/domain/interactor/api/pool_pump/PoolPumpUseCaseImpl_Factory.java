/*
 * Makes PoolPumpUseCaseImpl instances available to Dagger, each built with a CloudRepository drawn
 * from the stored Provider. get() and the static provideInstance share that logic, while
 * newPoolPumpUseCaseImpl skips the provider when a repository already exists.
 */
package com.jalraren.android.domain.interactor.api.pool_pump;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolPumpUseCaseImpl_Factory implements Factory<PoolPumpUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public PoolPumpUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public PoolPumpUseCaseImpl get() {
    // Every call builds a new PoolPumpUseCaseImpl, because no instance is kept.
    return provideInstance(cloudRepositoryProvider);
  }

  public static PoolPumpUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The repository is fetched only when an instance is requested, not when the factory is made.
    return new PoolPumpUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static PoolPumpUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new PoolPumpUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static PoolPumpUseCaseImpl newPoolPumpUseCaseImpl(CloudRepository cloudRepository) {
    return new PoolPumpUseCaseImpl(cloudRepository);
  }
}
