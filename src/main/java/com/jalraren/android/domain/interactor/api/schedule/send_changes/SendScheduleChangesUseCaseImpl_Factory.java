/*
 * Produces SendScheduleChangesUseCaseImpl instances for dependency injection, with the
 * CloudRepository resolved through a Provider when an instance is built rather than when the
 * factory is made.
 */
package com.jalraren.android.domain.interactor.api.schedule.send_changes;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendScheduleChangesUseCaseImpl_Factory implements Factory<SendScheduleChangesUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SendScheduleChangesUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    // Keeps the provider for the life of the factory; get reads it on every request.
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SendScheduleChangesUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static SendScheduleChangesUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // There is no caching, so two calls give two distinct use case objects.
    return new SendScheduleChangesUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static SendScheduleChangesUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SendScheduleChangesUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static SendScheduleChangesUseCaseImpl newSendScheduleChangesUseCaseImpl(
      CloudRepository cloudRepository) {
    // Bypasses the provider entirely and uses the given repository.
    return new SendScheduleChangesUseCaseImpl(cloudRepository);
  }
}
