/*
 * Creates the CameraPresetUseCase binding by passing a CameraPresetUseCaseImpl, from the stored
 * Provider, to UseCaseModule.providePresetUseCase. Every get() resolves the Impl again and calls
 * the module again. How long an instance lives therefore depends on the provider and on scopes
 * outside this class.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase;
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePresetUseCaseFactory implements Factory<CameraPresetUseCase> {
  private final UseCaseModule module;

  /**
   * Queried on each get(); this factory adds no sharing of its own.
   */
  private final Provider<CameraPresetUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvidePresetUseCaseFactory(UseCaseModule module,
      Provider<CameraPresetUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CameraPresetUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static CameraPresetUseCase provideInstance(UseCaseModule module,
      Provider<CameraPresetUseCaseImpl> useCaseProvider) {
    return proxyProvidePresetUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvidePresetUseCaseFactory create(UseCaseModule module,
      Provider<CameraPresetUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvidePresetUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module's output must not be null; checkNotNull throws a NullPointerException with the
   * message below before anything is returned.
   */
  public static CameraPresetUseCase proxyProvidePresetUseCase(UseCaseModule instance,
      CameraPresetUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.providePresetUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
