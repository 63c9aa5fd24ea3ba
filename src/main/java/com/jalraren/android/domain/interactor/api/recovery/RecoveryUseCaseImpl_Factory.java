/*
 * Builds RecoveryUseCaseImpl objects for Dagger from a CloudRepository supplied through a
 * Provider. The instance get() forwards to the static provideInstance, create() wraps a provider
 * in a new factory, and newRecoveryUseCaseImpl builds from a repository that already exists.
 */
package com.jalraren.android.domain.interactor.api.recovery;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryUseCaseImpl_Factory implements Factory<RecoveryUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public RecoveryUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public RecoveryUseCaseImpl get() {
    // Nothing is cached, so each call constructs another RecoveryUseCaseImpl.
    return provideInstance(cloudRepositoryProvider);
  }

  public static RecoveryUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The provider is asked on every build, so its binding decides whether instances share one
    // repository.
    return new RecoveryUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static RecoveryUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new RecoveryUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static RecoveryUseCaseImpl newRecoveryUseCaseImpl(CloudRepository cloudRepository) {
    return new RecoveryUseCaseImpl(cloudRepository);
  }
}
