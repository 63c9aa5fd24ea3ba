/*
 * Produces the CameraMoveUseCase binding. Each get() obtains a CameraMoveUseCaseImpl from its
 * provider, gives it to UseCaseModule.provideCameraMoveUseCase and returns the non-null result.
 * The static methods let the same steps run without an instance of this class.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase;
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCameraMoveUseCaseFactory implements Factory<CameraMoveUseCase> {
  private final UseCaseModule module;

  /**
   * Read inside provideInstance only, once per get().
   */
  private final Provider<CameraMoveUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideCameraMoveUseCaseFactory(UseCaseModule module,
      Provider<CameraMoveUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CameraMoveUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static CameraMoveUseCase provideInstance(UseCaseModule module,
      Provider<CameraMoveUseCaseImpl> useCaseProvider) {
    return proxyProvideCameraMoveUseCase(module, useCaseProvider.get());
  }

  /**
   * Same as the constructor; neither the module nor the provider is called.
   */
  public static UseCaseModule_ProvideCameraMoveUseCaseFactory create(UseCaseModule module,
      Provider<CameraMoveUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideCameraMoveUseCaseFactory(module, useCaseProvider);
  }

  public static CameraMoveUseCase proxyProvideCameraMoveUseCase(UseCaseModule instance,
      CameraMoveUseCaseImpl useCase) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCameraMoveUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
