/*
 * Produces the FullDataUseCase binding: a FullDataUseCaseImpl from the provider goes through
 * UseCaseModule.provideFullDataUseCase, and the result is returned once confirmed non-null. No
 * caching happens here, so repeated get() calls repeat the provider and module calls.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.all.FullDataUseCase;
import com.jalraren.android.domain.interactor.api.all.FullDataUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFullDataUseCaseFactory implements Factory<FullDataUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved inside provideInstance, not in the constructor.
   */
  private final Provider<FullDataUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideFullDataUseCaseFactory(UseCaseModule module,
      Provider<FullDataUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FullDataUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FullDataUseCase provideInstance(UseCaseModule module,
      Provider<FullDataUseCaseImpl> useCaseProvider) {
    return proxyProvideFullDataUseCase(module, useCaseProvider.get());
  }

  /**
   * Only stores its arguments; nothing is resolved until get().
   */
  public static UseCaseModule_ProvideFullDataUseCaseFactory create(UseCaseModule module,
      Provider<FullDataUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideFullDataUseCaseFactory(module, useCaseProvider);
  }

  public static FullDataUseCase proxyProvideFullDataUseCase(UseCaseModule instance,
      FullDataUseCaseImpl useCase) {
    // Null from provideFullDataUseCase throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFullDataUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
