/*
 * Creates ChangeDeviceScheduleUseCaseImpl for Dagger, passing each instance a CloudRepository from
 * the Provider the factory holds. Calls to get() go to the static provideInstance, which does the
 * lookup and the construction. create() builds the factory from a provider, and
 * newChangeDeviceScheduleUseCaseImpl builds straight from a repository with no provider.
 */
package com.jalraren.android.domain.interactor.api.schedule.change;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDeviceScheduleUseCaseImpl_Factory implements Factory<ChangeDeviceScheduleUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public ChangeDeviceScheduleUseCaseImpl_Factory(
      Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public ChangeDeviceScheduleUseCaseImpl get() {
    // Yields a new object per call, because nothing is cached.
    return provideInstance(cloudRepositoryProvider);
  }

  public static ChangeDeviceScheduleUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new ChangeDeviceScheduleUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static ChangeDeviceScheduleUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new ChangeDeviceScheduleUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static ChangeDeviceScheduleUseCaseImpl newChangeDeviceScheduleUseCaseImpl(
      CloudRepository cloudRepository) {
    // The caller supplies the repository, so no Provider lookup takes place.
    return new ChangeDeviceScheduleUseCaseImpl(cloudRepository);
  }
}
