/*
 * Dagger factory for GraphNewSnapUseCase: get() resolves a GraphNewSnapUseCaseImpl from the
 * provider, hands it to UseCaseModule.provideGraphNewSnapUseCase and returns the module's value if
 * it is not null. The module and provider are final and set once, and nothing is cached.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase;
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphNewSnapUseCaseFactory implements Factory<GraphNewSnapUseCase> {
  /**
   * A null module is accepted here and fails with NullPointerException at the first get().
   */
  private final UseCaseModule module;

  private final Provider<GraphNewSnapUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphNewSnapUseCaseFactory(UseCaseModule module,
      Provider<GraphNewSnapUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphNewSnapUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GraphNewSnapUseCase provideInstance(UseCaseModule module,
      Provider<GraphNewSnapUseCaseImpl> useCaseProvider) {
    // Provider lookup precedes the module call.
    return proxyProvideGraphNewSnapUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGraphNewSnapUseCaseFactory create(UseCaseModule module,
      Provider<GraphNewSnapUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphNewSnapUseCaseFactory(module, useCaseProvider);
  }

  public static GraphNewSnapUseCase proxyProvideGraphNewSnapUseCase(UseCaseModule instance,
      GraphNewSnapUseCaseImpl useCase) {
    // A null module result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideGraphNewSnapUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
