/*
 * Builds DeleteScheduleUseCaseImpl objects for Dagger's object graph, taking the CloudRepository
 * from a Provider when an instance is requested.
 */
package com.jalraren.android.domain.interactor.api.schedule.delete;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteScheduleUseCaseImpl_Factory implements Factory<DeleteScheduleUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public DeleteScheduleUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public DeleteScheduleUseCaseImpl get() {
    // Each call yields a new use case and asks the provider again, so no instance is cached here.
    return provideInstance(cloudRepositoryProvider);
  }

  public static DeleteScheduleUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new DeleteScheduleUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static DeleteScheduleUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new DeleteScheduleUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  /**
   * Skips the provider and wraps a repository the caller already holds, for construction outside
   * the factory.
   */
  public static DeleteScheduleUseCaseImpl newDeleteScheduleUseCaseImpl(
      CloudRepository cloudRepository) {
    return new DeleteScheduleUseCaseImpl(cloudRepository);
  }
}
