/*
 * Produces the AddMeterUseCase binding. get() delegates to provideInstance, which reads an
 * AddMeterUseCaseImpl from its provider and passes it to
 * UseCaseModule.provideAddDeviceMeterUseCase, null-checking what comes back.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase;
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAddDeviceMeterUseCaseFactory implements Factory<AddMeterUseCase> {
  private final UseCaseModule module;

  /**
   * Not called at construction; only provideInstance reads from it.
   */
  private final Provider<AddMeterUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideAddDeviceMeterUseCaseFactory(UseCaseModule module,
      Provider<AddMeterUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddMeterUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static AddMeterUseCase provideInstance(UseCaseModule module,
      Provider<AddMeterUseCaseImpl> useCaseProvider) {
    return proxyProvideAddDeviceMeterUseCase(module, useCaseProvider.get());
  }

  /**
   * Static creator equal to calling the constructor with the same two arguments.
   */
  public static UseCaseModule_ProvideAddDeviceMeterUseCaseFactory create(UseCaseModule module,
      Provider<AddMeterUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideAddDeviceMeterUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Receives a ready implementation rather than a provider; a null from the module raises
   * NullPointerException with this message.
   */
  public static AddMeterUseCase proxyProvideAddDeviceMeterUseCase(UseCaseModule instance,
      AddMeterUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideAddDeviceMeterUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
