/*
 * Provides FirmwareStartUseCase by passing a FirmwareStartUseCaseImpl from its provider through
 * UseCaseModule.provideFirmwareStartUseCase. get() and the static provideInstance follow one path,
 * and the static proxy method performs the module call plus a null check, so code without a
 * factory instance can reuse either step.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase;
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFirmwareStartUseCaseFactory implements Factory<FirmwareStartUseCase> {
  private final UseCaseModule module;

  /**
   * Asked for an implementation on every get().
   */
  private final Provider<FirmwareStartUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideFirmwareStartUseCaseFactory(UseCaseModule module,
      Provider<FirmwareStartUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FirmwareStartUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FirmwareStartUseCase provideInstance(UseCaseModule module,
      Provider<FirmwareStartUseCaseImpl> useCaseProvider) {
    // Order matters: provider first, module second.
    return proxyProvideFirmwareStartUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideFirmwareStartUseCaseFactory create(UseCaseModule module,
      Provider<FirmwareStartUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideFirmwareStartUseCaseFactory(module, useCaseProvider);
  }

  public static FirmwareStartUseCase proxyProvideFirmwareStartUseCase(UseCaseModule instance,
      FirmwareStartUseCaseImpl useCase) {
    // A null module result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFirmwareStartUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
