/*
 * Produces the EVChargerUseCase binding from an EVChargerUseCaseImpl. get() forwards to the static
 * provideInstance, which asks the provider for the implementation, lets
 * UseCaseModule.provideEVChargerUseCase return the interface value and checks it for null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideEVChargerUseCaseFactory implements Factory<EVChargerUseCase> {
  private final UseCaseModule module;

  /**
   * Asked for a value on each get(); whether that is a fresh object depends on the provider's
   * scope.
   */
  private final Provider<EVChargerUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideEVChargerUseCaseFactory(UseCaseModule module,
      Provider<EVChargerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EVChargerUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static EVChargerUseCase provideInstance(UseCaseModule module,
      Provider<EVChargerUseCaseImpl> useCaseProvider) {
    return proxyProvideEVChargerUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideEVChargerUseCaseFactory create(UseCaseModule module,
      Provider<EVChargerUseCaseImpl> useCaseProvider) {
    // Only wraps the two arguments; no provider or module call happens until get().
    return new UseCaseModule_ProvideEVChargerUseCaseFactory(module, useCaseProvider);
  }

  public static EVChargerUseCase proxyProvideEVChargerUseCase(UseCaseModule instance,
      EVChargerUseCaseImpl useCase) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideEVChargerUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
