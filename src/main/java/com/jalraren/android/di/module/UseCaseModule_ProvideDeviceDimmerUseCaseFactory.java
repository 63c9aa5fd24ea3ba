/*
 * Adapts DeviceDimmerUseCaseImpl to the DeviceDimmerUseCase interface for Dagger. Every get()
 * reads the provider, calls UseCaseModule.provideDeviceDimmerUseCase with that implementation and
 * passes the result through a null check before returning it; no state beyond the two constructor
 * arguments is kept.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase;
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeviceDimmerUseCaseFactory implements Factory<DeviceDimmerUseCase> {
  private final UseCaseModule module;

  private final Provider<DeviceDimmerUseCaseImpl> useCaseProvider;

  /**
   * Stores both arguments as given; neither is checked for null here.
   */
  public UseCaseModule_ProvideDeviceDimmerUseCaseFactory(UseCaseModule module,
      Provider<DeviceDimmerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeviceDimmerUseCase get() {
    // No memoisation: two get() calls make two provider calls and two module calls.
    return provideInstance(module, useCaseProvider);
  }

  public static DeviceDimmerUseCase provideInstance(UseCaseModule module,
      Provider<DeviceDimmerUseCaseImpl> useCaseProvider) {
    return proxyProvideDeviceDimmerUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideDeviceDimmerUseCaseFactory create(UseCaseModule module,
      Provider<DeviceDimmerUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideDeviceDimmerUseCaseFactory(module, useCaseProvider);
  }

  public static DeviceDimmerUseCase proxyProvideDeviceDimmerUseCase(UseCaseModule instance,
      DeviceDimmerUseCaseImpl useCase) {
    // A null module result raises NullPointerException with the text below rather than returning
    // null.
    return Preconditions.checkNotNull(
        instance.provideDeviceDimmerUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
