/*
 * Supplies SignUpUseCaseImpl instances to Dagger, each built around a CloudRepository pulled from
 * a Provider at request time.
 */
package com.jalraren.android.domain.interactor.api.sign_up;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUseCaseImpl_Factory implements Factory<SignUpUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SignUpUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SignUpUseCaseImpl get() {
    // Every call constructs a new use case rather than returning a stored one.
    return provideInstance(cloudRepositoryProvider);
  }

  public static SignUpUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The provider is consulted here, once for each instance built.
    return new SignUpUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SignUpUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SignUpUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Takes an already resolved repository and constructs the use case directly, with no provider
   * lookup.
   */
  public static SignUpUseCaseImpl newSignUpUseCaseImpl(CloudRepository cloudRepository) {
    return new SignUpUseCaseImpl(cloudRepository);
  }
}
