/*
 * Supplies GraphThCtUseCase to the graph by fetching a GraphThCtUseCaseImpl from the provider and
 * passing it to UseCaseModule.provideGraphThCtUseCase. get(), provideInstance and
 * proxyProvideGraphThCtUseCase form one chain: lookup, module call, then null check.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase;
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGraphThCtUseCaseFactory implements Factory<GraphThCtUseCase> {
  private final UseCaseModule module;

  /**
   * Consulted on every get(); factory construction resolves nothing.
   */
  private final Provider<GraphThCtUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGraphThCtUseCaseFactory(UseCaseModule module,
      Provider<GraphThCtUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GraphThCtUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GraphThCtUseCase provideInstance(UseCaseModule module,
      Provider<GraphThCtUseCaseImpl> useCaseProvider) {
    return proxyProvideGraphThCtUseCase(module, useCaseProvider.get());
  }

  /**
   * Only wraps its arguments; the module and provider are first used in get().
   */
  public static UseCaseModule_ProvideGraphThCtUseCaseFactory create(UseCaseModule module,
      Provider<GraphThCtUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGraphThCtUseCaseFactory(module, useCaseProvider);
  }

  public static GraphThCtUseCase proxyProvideGraphThCtUseCase(UseCaseModule instance,
      GraphThCtUseCaseImpl useCase) {
    // Returns the module's value unchanged unless it is null, in which case NullPointerException
    // is thrown with this message.
    return Preconditions.checkNotNull(
        instance.provideGraphThCtUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
