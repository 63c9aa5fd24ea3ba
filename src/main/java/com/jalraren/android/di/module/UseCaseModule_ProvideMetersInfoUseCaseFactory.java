/*
 * Yields a MetersInfoUseCase by resolving a MetersInfoUseCaseImpl through the stored Provider and
 * passing it to UseCaseModule.provideMetersInfoUseCase. The module and provider are captured once
 * and never reassigned. Each get() runs the full provideInstance-to-proxy sequence again.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCase;
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMetersInfoUseCaseFactory implements Factory<MetersInfoUseCase> {
  private final UseCaseModule module;

  private final Provider<MetersInfoUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideMetersInfoUseCaseFactory(UseCaseModule module,
      Provider<MetersInfoUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public MetersInfoUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Calls useCaseProvider.get() on every invocation, so the provider decides whether the same Impl
   * comes back.
   */
  public static MetersInfoUseCase provideInstance(UseCaseModule module,
      Provider<MetersInfoUseCaseImpl> useCaseProvider) {
    return proxyProvideMetersInfoUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideMetersInfoUseCaseFactory create(UseCaseModule module,
      Provider<MetersInfoUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideMetersInfoUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module's return value is checked for null, and a NullPointerException with the message
   * below is thrown if it is null.
   */
  public static MetersInfoUseCase proxyProvideMetersInfoUseCase(UseCaseModule instance,
      MetersInfoUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideMetersInfoUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
