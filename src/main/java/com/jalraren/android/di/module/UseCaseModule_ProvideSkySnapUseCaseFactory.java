/*
 * Binds SkySnapUseCase to whatever UseCaseModule.provideSkySnapUseCase returns for a
 * SkySnapUseCaseImpl. Each get runs provideInstance, which takes one implementation from
 * useCaseProvider and goes through proxyProvideSkySnapUseCase, so the module method runs again on
 * every call; create and the constructor only store the module and provider.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSkySnapUseCaseFactory implements Factory<SkySnapUseCase> {
  private final UseCaseModule module;

  private final Provider<SkySnapUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSkySnapUseCaseFactory(UseCaseModule module,
      Provider<SkySnapUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SkySnapUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static SkySnapUseCase provideInstance(UseCaseModule module,
      Provider<SkySnapUseCaseImpl> useCaseProvider) {
    return proxyProvideSkySnapUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSkySnapUseCaseFactory create(UseCaseModule module,
      Provider<SkySnapUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSkySnapUseCaseFactory(module, useCaseProvider);
  }

  public static SkySnapUseCase proxyProvideSkySnapUseCase(UseCaseModule instance,
      SkySnapUseCaseImpl useCase) {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideSkySnapUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
