/*
 * Binds GraphEVChargerUseCase for Dagger. A GraphEVChargerUseCaseImpl is fetched from the provider
 * at request time and passed to UseCaseModule.provideGraphEVChargerUseCase. The returned value is
 * handed out only after a non-null check, and the factory keeps no instance between requests.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase;
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphEVChargerUseCaseFactory implements Factory<GraphEVChargerUseCase> {
  private final UseCaseModule module;

  /**
   * Read on every request, not at construction.
   */
  private final Provider<GraphEVChargerUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphEVChargerUseCaseFactory(UseCaseModule module,
      Provider<GraphEVChargerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphEVChargerUseCase get() {
    // Delegates to the static path so instance and static callers share the same
    // provider-then-module order.
    return provideInstance(module, useCaseProvider);
  }

  public static GraphEVChargerUseCase provideInstance(UseCaseModule module,
      Provider<GraphEVChargerUseCaseImpl> useCaseProvider) {
    return proxyProvideGraphEVChargerUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphEVChargerUseCaseFactory create(UseCaseModule module,
      Provider<GraphEVChargerUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphEVChargerUseCaseFactory(module, useCaseProvider);
  }

  public static GraphEVChargerUseCase proxyProvideGraphEVChargerUseCase(UseCaseModule instance,
      GraphEVChargerUseCaseImpl useCase) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideGraphEVChargerUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
