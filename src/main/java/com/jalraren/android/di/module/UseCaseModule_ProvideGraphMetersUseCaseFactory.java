/*
 * Provides GraphMetersUseCase by resolving a GraphMetersUseCaseImpl from its provider and passing
 * it through UseCaseModule.provideGraphMetersUseCase, with a null check on the result. Instances
 * come from create() or the constructor and hold only the module and provider.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase;
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphMetersUseCaseFactory implements Factory<GraphMetersUseCase> {
  private final UseCaseModule module;

  /**
   * Concrete-type provider; the interface value comes from the module.
   */
  private final Provider<GraphMetersUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphMetersUseCaseFactory(UseCaseModule module,
      Provider<GraphMetersUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphMetersUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GraphMetersUseCase provideInstance(UseCaseModule module,
      Provider<GraphMetersUseCaseImpl> useCaseProvider) {
    // Each invocation asks the provider again; no value is remembered.
    return proxyProvideGraphMetersUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphMetersUseCaseFactory create(UseCaseModule module,
      Provider<GraphMetersUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphMetersUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Public static so the module call can be made with an implementation already in hand; a null
   * result throws NullPointerException.
   */
  public static GraphMetersUseCase proxyProvideGraphMetersUseCase(UseCaseModule instance,
      GraphMetersUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideGraphMetersUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
