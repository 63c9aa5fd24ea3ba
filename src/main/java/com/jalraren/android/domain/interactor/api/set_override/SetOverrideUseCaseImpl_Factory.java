/*
 * Wires a CloudRepository from a Provider into new SetOverrideUseCaseImpl instances whenever the
 * injection framework asks this Factory for one.
 */
package com.jalraren.android.domain.interactor.api.set_override;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetOverrideUseCaseImpl_Factory implements Factory<SetOverrideUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SetOverrideUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    // The provider is stored as given; no lookup happens in the constructor.
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SetOverrideUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static SetOverrideUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Resolves the repository and builds the use case in one step, repeated on every request.
    return new SetOverrideUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SetOverrideUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SetOverrideUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Constructor shortcut for callers that already hold a repository.
   */
  public static SetOverrideUseCaseImpl newSetOverrideUseCaseImpl(
      CloudRepository cloudRepository) {
    return new SetOverrideUseCaseImpl(cloudRepository);
  }
}
