/*
 * Supplies AddCameraUseCaseImpl objects through Dagger's Factory interface. get() asks the held
 * Provider for a CloudRepository and passes it to the constructor, so each call builds a new use
 * case. The static create wraps a provider in a factory, and newAddCameraUseCaseImpl builds an
 * instance directly from a repository without any provider.
 */
package com.jalraren.android.domain.interactor.api.add_device_camera;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCameraUseCaseImpl_Factory implements Factory<AddCameraUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public AddCameraUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public AddCameraUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static AddCameraUseCaseImpl provideInstance(Provider<CloudRepository> cloudRepositoryProvider) {
    return new AddCameraUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static AddCameraUseCaseImpl_Factory create(Provider<CloudRepository> cloudRepositoryProvider) {
    return new AddCameraUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static AddCameraUseCaseImpl newAddCameraUseCaseImpl(CloudRepository cloudRepository) {
    return new AddCameraUseCaseImpl(cloudRepository);
  }
}
