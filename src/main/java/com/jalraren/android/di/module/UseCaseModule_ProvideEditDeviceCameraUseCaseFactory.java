/*
 * Supplies EditCameraUseCase to Dagger through UseCaseModule.provideEditDeviceCameraUseCase,
 * feeding it an EditCameraUseCaseImpl taken from the injected provider. Construction only stores
 * references; the provider and module are used only when get() or provideInstance runs, and the
 * module's result is null-checked before it is returned.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase;
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideEditDeviceCameraUseCaseFactory implements Factory<EditCameraUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to the concrete class; the interface type appears only as the return of get().
   */
  private final Provider<EditCameraUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideEditDeviceCameraUseCaseFactory(UseCaseModule module,
      Provider<EditCameraUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditCameraUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static EditCameraUseCase provideInstance(UseCaseModule module,
      Provider<EditCameraUseCaseImpl> useCaseProvider) {
    // Provider failures surface here, before the module call.
    return proxyProvideEditDeviceCameraUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideEditDeviceCameraUseCaseFactory create(UseCaseModule module,
      Provider<EditCameraUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideEditDeviceCameraUseCaseFactory(module, useCaseProvider);
  }

  public static EditCameraUseCase proxyProvideEditDeviceCameraUseCase(UseCaseModule instance,
      EditCameraUseCaseImpl useCase) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideEditDeviceCameraUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
