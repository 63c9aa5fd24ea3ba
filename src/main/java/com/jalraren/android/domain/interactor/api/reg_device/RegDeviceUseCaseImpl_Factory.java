/*
 * Delivers RegDeviceUseCaseImpl instances to Dagger, each holding the CloudRepository the stored
 * Provider returns at construction time. get() and provideInstance share one build path, and
 * newRegDeviceUseCaseImpl is the variant that takes a repository argument instead of a provider.
 */
package com.jalraren.android.domain.interactor.api.reg_device;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegDeviceUseCaseImpl_Factory implements Factory<RegDeviceUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public RegDeviceUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public RegDeviceUseCaseImpl get() {
    // Each call creates a distinct RegDeviceUseCaseImpl, since the factory holds no instance.
    return provideInstance(cloudRepositoryProvider);
  }

  public static RegDeviceUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new RegDeviceUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static RegDeviceUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // The provider is stored as given and is not asked for a repository until get() runs.
    return new RegDeviceUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static RegDeviceUseCaseImpl newRegDeviceUseCaseImpl(CloudRepository cloudRepository) {
    return new RegDeviceUseCaseImpl(cloudRepository);
  }
}
