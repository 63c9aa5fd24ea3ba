/*
 * Produces the AddCameraUseCase binding. Each get() pulls an AddCameraUseCaseImpl from its
 * provider, passes it to UseCaseModule.provideAddDeviceCameraUseCase, and returns the result after
 * a null check.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase;
import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the provider only; use cases are obtained on each get(), not in the
 * constructor.
 */
public final class UseCaseModule_ProvideAddDeviceCameraUseCaseFactory implements Factory<AddCameraUseCase> {
  private final UseCaseModule module;

  private final Provider<AddCameraUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideAddDeviceCameraUseCaseFactory(UseCaseModule module,
      Provider<AddCameraUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddCameraUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Static entry point usable without a factory object. It takes the provider rather than the
   * value, so the implementation is obtained inside this call.
   */
  public static AddCameraUseCase provideInstance(UseCaseModule module,
      Provider<AddCameraUseCaseImpl> useCaseProvider) {
    return proxyProvideAddDeviceCameraUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideAddDeviceCameraUseCaseFactory create(UseCaseModule module,
      Provider<AddCameraUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideAddDeviceCameraUseCaseFactory(module, useCaseProvider);
  }

  public static AddCameraUseCase proxyProvideAddDeviceCameraUseCase(UseCaseModule instance,
      AddCameraUseCaseImpl useCase) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideAddDeviceCameraUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
