/*
 * Creates CameraPresetsUseCaseImpl objects, each with a CloudRepository. The provider kept by the
 * constructor is read only when get runs, through provideInstance, so the repository is resolved
 * late and once per instance created; newCameraPresetsUseCaseImpl skips the provider for a
 * repository already in hand.
 */
package com.jalraren.android.domain.interactor.api.camera.presets;

import com.jalraren.android.repository.cloud.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresetsUseCaseImpl_Factory implements Factory<CameraPresetsUseCaseImpl> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public CameraPresetsUseCaseImpl_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public CameraPresetsUseCaseImpl get() {
    return provideInstance(cloudRepositoryProvider);
  }

  public static CameraPresetsUseCaseImpl provideInstance(
      Provider<CloudRepository> cloudRepositoryProvider) {
    // Nothing is cached: two calls give two distinct objects.
    return new CameraPresetsUseCaseImpl(cloudRepositoryProvider.get());
  }

  public static CameraPresetsUseCaseImpl_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new CameraPresetsUseCaseImpl_Factory(cloudRepositoryProvider);
  }

  public static CameraPresetsUseCaseImpl newCameraPresetsUseCaseImpl(CloudRepository cloudRepository) {
    return new CameraPresetsUseCaseImpl(cloudRepository);
  }
}
