/*
 * Produces the AddDeviceUseCase binding through get(), provideInstance and
 * proxyProvideAddDeviceJalraRenUseCase. An AddDeviceUseCaseImpl is taken from the provider and
 * handed to the module method of that name, and the non-null result is returned.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase;
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory implements Factory<AddDeviceUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the implementation; whether its get() returns a shared object or a new one depends on
   * how that binding is scoped.
   */
  private final Provider<AddDeviceUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory(UseCaseModule module,
      Provider<AddDeviceUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddDeviceUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static AddDeviceUseCase provideInstance(UseCaseModule module,
      Provider<AddDeviceUseCaseImpl> useCaseProvider) {
    // The implementation is fetched first, and then the module method returns the AddDeviceUseCase
    // that is handed out.
    return proxyProvideAddDeviceJalraRenUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory create(UseCaseModule module,
      Provider<AddDeviceUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideAddDeviceJalraRenUseCaseFactory(module, useCaseProvider);
  }

  public static AddDeviceUseCase proxyProvideAddDeviceJalraRenUseCase(UseCaseModule instance,
      AddDeviceUseCaseImpl useCase) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideAddDeviceJalraRenUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
