/*
 * Provides an OffsetUseCase by handing an OffsetUseCaseImpl, taken from the injected Provider, to
 * UseCaseModule.provideOffsetUseCase. Requests go from get() to the static provideInstance and
 * then to the static proxy. No field changes after construction, and no instance is cached.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase;
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideOffsetUseCaseFactory implements Factory<OffsetUseCase> {
  private final UseCaseModule module;

  private final Provider<OffsetUseCaseImpl> useCaseProvider;

  /**
   * Keeps both references unchecked; a null one causes a NullPointerException on the first get().
   */
  public UseCaseModule_ProvideOffsetUseCaseFactory(UseCaseModule module,
      Provider<OffsetUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public OffsetUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static OffsetUseCase provideInstance(UseCaseModule module,
      Provider<OffsetUseCaseImpl> useCaseProvider) {
    return proxyProvideOffsetUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideOffsetUseCaseFactory create(UseCaseModule module,
      Provider<OffsetUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideOffsetUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The result is returned only after checkNotNull confirms that provideOffsetUseCase did not
   * return null.
   */
  public static OffsetUseCase proxyProvideOffsetUseCase(UseCaseModule instance,
      OffsetUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideOffsetUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
