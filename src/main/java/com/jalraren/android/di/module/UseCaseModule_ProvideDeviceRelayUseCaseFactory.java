/*
 * Hands out DeviceRelayUseCase for injection by fetching a DeviceRelayUseCaseImpl from its
 * provider and passing it to UseCaseModule.provideDeviceRelayUseCase. The fields are final and set
 * once in the constructor, so one factory serves repeated get() calls with the same module and
 * provider.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase;
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeviceRelayUseCaseFactory implements Factory<DeviceRelayUseCase> {
  private final UseCaseModule module;

  private final Provider<DeviceRelayUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideDeviceRelayUseCaseFactory(UseCaseModule module,
      Provider<DeviceRelayUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeviceRelayUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DeviceRelayUseCase provideInstance(UseCaseModule module,
      Provider<DeviceRelayUseCaseImpl> useCaseProvider) {
    // Provider resolution happens first; its result is the sole argument to the module method.
    return proxyProvideDeviceRelayUseCase(module, useCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; serves as a static creation point.
   */
  public static UseCaseModule_ProvideDeviceRelayUseCaseFactory create(UseCaseModule module,
      Provider<DeviceRelayUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideDeviceRelayUseCaseFactory(module, useCaseProvider);
  }

  public static DeviceRelayUseCase proxyProvideDeviceRelayUseCase(UseCaseModule instance,
      DeviceRelayUseCaseImpl useCase) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDeviceRelayUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
