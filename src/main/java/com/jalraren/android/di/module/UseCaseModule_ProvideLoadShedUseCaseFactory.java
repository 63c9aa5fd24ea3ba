/*
 * Provides a LoadShedUseCase by fetching a LoadShedUseCaseImpl from the injected Provider and
 * passing it to UseCaseModule.provideLoadShedUseCase. Every call to get() walks provideInstance
 * and then the proxy, so the provider is consulted and the module method is invoked once per
 * request.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase;
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLoadShedUseCaseFactory implements Factory<LoadShedUseCase> {
  private final UseCaseModule module;

  private final Provider<LoadShedUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideLoadShedUseCaseFactory(UseCaseModule module,
      Provider<LoadShedUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LoadShedUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static LoadShedUseCase provideInstance(UseCaseModule module,
      Provider<LoadShedUseCaseImpl> useCaseProvider) {
    return proxyProvideLoadShedUseCase(module, useCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; both paths produce a factory holding the same two
   * references.
   */
  public static UseCaseModule_ProvideLoadShedUseCaseFactory create(UseCaseModule module,
      Provider<LoadShedUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideLoadShedUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Callers that already hold an Impl can call this directly and skip the provider lookup. The
   * null check still applies.
   */
  public static LoadShedUseCase proxyProvideLoadShedUseCase(UseCaseModule instance,
      LoadShedUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideLoadShedUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
