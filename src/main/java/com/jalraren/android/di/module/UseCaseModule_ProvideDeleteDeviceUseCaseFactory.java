/*
 * Turns a DeleteDeviceUseCaseImpl into the DeleteDeviceUseCase binding. create() wraps the module
 * and provider; each get() then fetches the implementation, runs
 * UseCaseModule.provideDeleteDeviceUseCase on it and null-checks what comes back.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase;
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeleteDeviceUseCaseFactory implements Factory<DeleteDeviceUseCase> {
  /**
   * Receiver of provideDeleteDeviceUseCase; it is not checked at construction, so a null module
   * fails with NullPointerException at the first get().
   */
  private final UseCaseModule module;

  private final Provider<DeleteDeviceUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideDeleteDeviceUseCaseFactory(UseCaseModule module,
      Provider<DeleteDeviceUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeleteDeviceUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DeleteDeviceUseCase provideInstance(UseCaseModule module,
      Provider<DeleteDeviceUseCaseImpl> useCaseProvider) {
    return proxyProvideDeleteDeviceUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideDeleteDeviceUseCaseFactory create(UseCaseModule module,
      Provider<DeleteDeviceUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideDeleteDeviceUseCaseFactory(module, useCaseProvider);
  }

  public static DeleteDeviceUseCase proxyProvideDeleteDeviceUseCase(UseCaseModule instance,
      DeleteDeviceUseCaseImpl useCase) {
    // Ensures a non-null DeleteDeviceUseCase is returned; a null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.provideDeleteDeviceUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
