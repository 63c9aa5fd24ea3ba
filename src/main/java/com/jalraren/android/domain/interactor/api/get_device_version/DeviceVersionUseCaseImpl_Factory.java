/*
 * Creates DeviceVersionUseCaseImpl instances backed by a CloudRepository. The stored provider is
 * read only inside provideInstance, which get() calls. The repository lookup therefore happens at
 * request time, once for each use case built.
 */
package com.jalraren.android.domain.interactor.api.get_device_version;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceVersionUseCaseImpl_Factory implements Factory<DeviceVersionUseCaseImpl> {
  /**
   * Set once in the constructor and never changed afterwards.
   */
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public DeviceVersionUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public DeviceVersionUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static DeviceVersionUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new DeviceVersionUseCaseImpl(cloudRepositoryProvider.get());
  }

  /**
   * Does the same as the public constructor, offered as a static entry point.
   */
  public static DeviceVersionUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new DeviceVersionUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static DeviceVersionUseCaseImpl newDeviceVersionUseCaseImpl(
      CloudRepository cloudRepository) {
    return new DeviceVersionUseCaseImpl(cloudRepository);
  }
}
