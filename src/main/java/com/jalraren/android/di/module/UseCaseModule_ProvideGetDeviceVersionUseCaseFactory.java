/*
 * Supplies DeviceVersionUseCase via UseCaseModule.provideGetDeviceVersionUseCase, which receives a
 * DeviceVersionUseCaseImpl taken from the injected provider. The factory stores the module and
 * provider once and, on each get(), resolves the implementation, calls the module and null-checks
 * the result before returning it.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCase;
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetDeviceVersionUseCaseFactory implements Factory<DeviceVersionUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to the implementation class; the module method converts it to the interface type.
   */
  private final Provider<DeviceVersionUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGetDeviceVersionUseCaseFactory(UseCaseModule module,
      Provider<DeviceVersionUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeviceVersionUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DeviceVersionUseCase provideInstance(UseCaseModule module,
      Provider<DeviceVersionUseCaseImpl> useCaseProvider) {
    return proxyProvideGetDeviceVersionUseCase(module, useCaseProvider.get());
  }

  /**
   * Static creation point equivalent to the constructor.
   */
  public static UseCaseModule_ProvideGetDeviceVersionUseCaseFactory create(UseCaseModule module,
      Provider<DeviceVersionUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGetDeviceVersionUseCaseFactory(module, useCaseProvider);
  }

  public static DeviceVersionUseCase proxyProvideGetDeviceVersionUseCase(UseCaseModule instance,
      DeviceVersionUseCaseImpl useCase) {
    // NullPointerException with the message below replaces any null result from the module.
    return Preconditions.checkNotNull(
        instance.provideGetDeviceVersionUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
