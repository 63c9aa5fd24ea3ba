/*
 * Provides a CameraPresetsUseCase by obtaining a CameraPresetsUseCaseImpl from the injected
 * Provider and passing it to UseCaseModule.providePresetsUseCase. Flow goes from get() to
 * provideInstance to the proxy. The two collaborators are fixed at construction, either directly
 * or via create.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCase;
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePresetsUseCaseFactory implements Factory<CameraPresetsUseCase> {
  private final UseCaseModule module;

  private final Provider<CameraPresetsUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvidePresetsUseCaseFactory(UseCaseModule module,
      Provider<CameraPresetsUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CameraPresetsUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Resolves the Impl first, then adapts it through the module, with no caching between calls.
   */
  public static CameraPresetsUseCase provideInstance(UseCaseModule module,
      Provider<CameraPresetsUseCaseImpl> useCaseProvider) {
    return proxyProvidePresetsUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvidePresetsUseCaseFactory create(UseCaseModule module,
      Provider<CameraPresetsUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvidePresetsUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null from providePresetsUseCase ends in a NullPointerException carrying the message below,
   * so get() never returns null.
   */
  public static CameraPresetsUseCase proxyProvidePresetsUseCase(UseCaseModule instance,
      CameraPresetsUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.providePresetsUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
