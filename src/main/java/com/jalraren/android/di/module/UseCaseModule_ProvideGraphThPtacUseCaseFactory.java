/*
 * Builds a GraphThPtacUseCase by passing a GraphThPtacUseCaseImpl, taken from the stored Provider,
 * to UseCaseModule.provideGraphThPtacUseCase. The module and the provider are fixed when the
 * factory is made, either through the constructor or through create. Each get() repeats the whole
 * chain and keeps no result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphThPtacUseCaseFactory implements Factory<GraphThPtacUseCase> {
  private final UseCaseModule module;

  /**
   * Upstream source of the Impl; it is queried again on every get(), so this factory does not
   * decide whether instances are shared.
   */
  private final Provider<GraphThPtacUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphThPtacUseCaseFactory(UseCaseModule module,
      Provider<GraphThPtacUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphThPtacUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GraphThPtacUseCase provideInstance(UseCaseModule module,
      Provider<GraphThPtacUseCaseImpl> useCaseProvider) {
    return proxyProvideGraphThPtacUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphThPtacUseCaseFactory create(UseCaseModule module,
      Provider<GraphThPtacUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphThPtacUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null result from provideGraphThPtacUseCase becomes a NullPointerException rather than a null
   * injection.
   */
  public static GraphThPtacUseCase proxyProvideGraphThPtacUseCase(UseCaseModule instance,
      GraphThPtacUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideGraphThPtacUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
