/*
 * Creates the EditDeviceUseCase binding: get() takes an EditDeviceUseCaseImpl from the provider
 * and passes it to UseCaseModule.provideEditDeviceJalraRenUseCase, returning the module's value
 * after a null check. The factory holds only the module and provider, both final, and caches
 * nothing between calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase;
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory implements Factory<EditDeviceUseCase> {
  private final UseCaseModule module;

  private final Provider<EditDeviceUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory(UseCaseModule module,
      Provider<EditDeviceUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditDeviceUseCase get() {
    // Each call repeats the provider lookup and the module call.
    return provideInstance(module, useCaseProvider);
  }

  public static EditDeviceUseCase provideInstance(UseCaseModule module,
      Provider<EditDeviceUseCaseImpl> useCaseProvider) {
    return proxyProvideEditDeviceJalraRenUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory create(UseCaseModule module,
      Provider<EditDeviceUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideEditDeviceJalraRenUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static so the module method can be invoked with a given implementation; a null result throws
   * NullPointerException with the message below.
   */
  public static EditDeviceUseCase proxyProvideEditDeviceJalraRenUseCase(UseCaseModule instance,
      EditDeviceUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideEditDeviceJalraRenUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
