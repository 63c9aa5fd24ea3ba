/*
 * Turns a CloudRepository Provider into SetpointUseCaseImpl objects, resolving the repository only
 * when get or provideInstance runs.
 */
package com.jalraren.android.domain.interactor.api.setpoint;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetpointUseCaseImpl_Factory implements Factory<SetpointUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SetpointUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SetpointUseCaseImpl get() {
    // Nothing is reused between calls; each returns a newly constructed use case.
    return provideInstance(cloudRepositoryProvider);
  }

  public static SetpointUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SetpointUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SetpointUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Wraps the provider so the object graph can request instances later.
    return new SetpointUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Plain construction from a ready repository, with no provider step.
   */
  public static SetpointUseCaseImpl newSetpointUseCaseImpl(CloudRepository cloudRepository) {
    return new SetpointUseCaseImpl(cloudRepository);
  }
}
