/*
 * Supplies a GraphThEmersonUseCase to Dagger by taking a GraphThEmersonUseCaseImpl from an
 * injected Provider and passing it to UseCaseModule.provideGraphThEmersonUseCase. Control runs
 * from get() through provideInstance to the static proxy method. Each request asks the upstream
 * provider again and calls the module again, because nothing is cached in this factory.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphThEmersonUseCaseFactory implements Factory<GraphThEmersonUseCase> {
  private final UseCaseModule module;

  private final Provider<GraphThEmersonUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphThEmersonUseCaseFactory(UseCaseModule module,
      Provider<GraphThEmersonUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphThEmersonUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * The Impl is resolved through useCaseProvider.get() before the module method runs, so an error
   * while building the Impl is thrown from here.
   */
  public static GraphThEmersonUseCase provideInstance(UseCaseModule module,
      Provider<GraphThEmersonUseCaseImpl> useCaseProvider) {
    return proxyProvideGraphThEmersonUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphThEmersonUseCaseFactory create(UseCaseModule module,
      Provider<GraphThEmersonUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphThEmersonUseCaseFactory(module, useCaseProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with the message
   * below, so get() never returns null.
   */
  public static GraphThEmersonUseCase proxyProvideGraphThEmersonUseCase(UseCaseModule instance,
      GraphThEmersonUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideGraphThEmersonUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
