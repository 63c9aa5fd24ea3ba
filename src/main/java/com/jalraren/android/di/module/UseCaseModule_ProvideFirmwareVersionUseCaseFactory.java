/*
 * Supplies FirmwareVersionUseCase to Dagger. Each get() asks the provider for a
 * FirmwareVersionUseCaseImpl, passes it to UseCaseModule.provideFirmwareVersionUseCase and returns
 * that value after checking it is not null. The class keeps no state besides its two final fields.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase;
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFirmwareVersionUseCaseFactory implements Factory<FirmwareVersionUseCase> {
  private final UseCaseModule module;

  /**
   * Scoping of the implementation, if any, belongs to this provider; the factory adds none.
   */
  private final Provider<FirmwareVersionUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideFirmwareVersionUseCaseFactory(UseCaseModule module,
      Provider<FirmwareVersionUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FirmwareVersionUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FirmwareVersionUseCase provideInstance(UseCaseModule module,
      Provider<FirmwareVersionUseCaseImpl> useCaseProvider) {
    return proxyProvideFirmwareVersionUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideFirmwareVersionUseCaseFactory create(UseCaseModule module,
      Provider<FirmwareVersionUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideFirmwareVersionUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static so the module call and null check can be reused with an implementation supplied
   * directly; a null return throws NullPointerException.
   */
  public static FirmwareVersionUseCase proxyProvideFirmwareVersionUseCase(UseCaseModule instance,
      FirmwareVersionUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideFirmwareVersionUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
