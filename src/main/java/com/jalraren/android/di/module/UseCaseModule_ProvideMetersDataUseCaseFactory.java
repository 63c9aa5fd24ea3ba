/*
 * Supplies a MetersDataUseCase by giving a MetersDataUseCaseImpl from the injected Provider to
 * UseCaseModule.provideMetersDataUseCase. The path runs get() to provideInstance to the proxy. No
 * result is stored, so the lifetime of instances is governed by the upstream provider and any
 * scope outside this class.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMetersDataUseCaseFactory implements Factory<MetersDataUseCase> {
  private final UseCaseModule module;

  private final Provider<MetersDataUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideMetersDataUseCaseFactory(UseCaseModule module,
      Provider<MetersDataUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Delegates to the static path with this instance's fields, so the instance and static entry
   * points behave identically.
   */
  @Override
  public MetersDataUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static MetersDataUseCase provideInstance(UseCaseModule module,
      Provider<MetersDataUseCaseImpl> useCaseProvider) {
    return proxyProvideMetersDataUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideMetersDataUseCaseFactory create(UseCaseModule module,
      Provider<MetersDataUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideMetersDataUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The non-null rule applies here: checkNotNull throws a NullPointerException with the message
   * below if the module yields null.
   */
  public static MetersDataUseCase proxyProvideMetersDataUseCase(UseCaseModule instance,
      MetersDataUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideMetersDataUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
