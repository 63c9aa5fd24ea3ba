/*
 * Binds FirmwareFinishUseCase for injection. The constructor or create() stores a UseCaseModule
 * and a provider of FirmwareFinishUseCaseImpl; get() then resolves the implementation, has
 * UseCaseModule.provideFirmwareFinishUseCase return the interface value and refuses a null result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase;
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFirmwareFinishUseCaseFactory implements Factory<FirmwareFinishUseCase> {
  private final UseCaseModule module;

  /**
   * Consulted only when a value is requested, so building the factory does not build the
   * implementation.
   */
  private final Provider<FirmwareFinishUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideFirmwareFinishUseCaseFactory(UseCaseModule module,
      Provider<FirmwareFinishUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FirmwareFinishUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FirmwareFinishUseCase provideInstance(UseCaseModule module,
      Provider<FirmwareFinishUseCaseImpl> useCaseProvider) {
    return proxyProvideFirmwareFinishUseCase(module, useCaseProvider.get());
  }

  /**
   * Same effect as calling the constructor directly.
   */
  public static UseCaseModule_ProvideFirmwareFinishUseCaseFactory create(UseCaseModule module,
      Provider<FirmwareFinishUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideFirmwareFinishUseCaseFactory(module, useCaseProvider);
  }

  public static FirmwareFinishUseCase proxyProvideFirmwareFinishUseCase(UseCaseModule instance,
      FirmwareFinishUseCaseImpl useCase) {
    // Throws NullPointerException with the text below when the module method returns null, keeping
    // null out of the graph.
    return Preconditions.checkNotNull(
        instance.provideFirmwareFinishUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
