/*
 * Produces the ChangeDeviceScheduleUseCase binding. get() hands its stored module and provider to
 * provideInstance, which fetches a ChangeDeviceScheduleUseCaseImpl and calls
 * proxyProvideChangeDeviceScheduleUseCase. That method asks
 * UseCaseModule.provideChangeDeviceScheduleUseCase for the result and rejects null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory implements Factory<ChangeDeviceScheduleUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the implementation; it is read once per get() and never at construction.
   */
  private final Provider<ChangeDeviceScheduleUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory(UseCaseModule module,
      Provider<ChangeDeviceScheduleUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChangeDeviceScheduleUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static ChangeDeviceScheduleUseCase provideInstance(UseCaseModule module,
      Provider<ChangeDeviceScheduleUseCaseImpl> useCaseProvider) {
    // The provider's value is resolved here, so a failure while building the implementation
    // surfaces before the module is reached.
    return proxyProvideChangeDeviceScheduleUseCase(module, useCaseProvider.get());
  }

  /**
   * Static creator equal to the constructor; no use case is built yet.
   */
  public static UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory create(UseCaseModule module,
      Provider<ChangeDeviceScheduleUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideChangeDeviceScheduleUseCaseFactory(module, useCaseProvider);
  }

  public static ChangeDeviceScheduleUseCase proxyProvideChangeDeviceScheduleUseCase(UseCaseModule instance,
      ChangeDeviceScheduleUseCaseImpl useCase) {
    // Throws NullPointerException carrying this message if the module returns null, so no null
    // reaches an injected field.
    return Preconditions.checkNotNull(
        instance.provideChangeDeviceScheduleUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
