/*
 * Turns a GraphWaterHeaterUseCaseImpl into the GraphWaterHeaterUseCase binding by running it
 * through UseCaseModule.provideGraphWaterHeaterUseCase. get() hands off to the static
 * provideInstance, which resolves the Impl and then calls the static proxy, so the same steps can
 * also run without a factory instance. No state changes after construction.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory implements Factory<GraphWaterHeaterUseCase> {
  private final UseCaseModule module;

  private final Provider<GraphWaterHeaterUseCaseImpl> useCaseProvider;

  /**
   * Stores both arguments as given; a null module or provider is caught only when get() first
   * dereferences it.
   */
  public UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory(UseCaseModule module,
      Provider<GraphWaterHeaterUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphWaterHeaterUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GraphWaterHeaterUseCase provideInstance(UseCaseModule module,
      Provider<GraphWaterHeaterUseCaseImpl> useCaseProvider) {
    return proxyProvideGraphWaterHeaterUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory create(UseCaseModule module,
      Provider<GraphWaterHeaterUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphWaterHeaterUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module method runs first, and its result passes through checkNotNull, which throws on null
   * with the message below.
   */
  public static GraphWaterHeaterUseCase proxyProvideGraphWaterHeaterUseCase(UseCaseModule instance,
      GraphWaterHeaterUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideGraphWaterHeaterUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
