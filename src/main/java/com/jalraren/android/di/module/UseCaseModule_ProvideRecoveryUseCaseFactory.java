/*
 * Yields a RecoveryUseCase by passing a RecoveryUseCaseImpl, obtained from the stored Provider, to
 * UseCaseModule.provideRecoveryUseCase. get() runs the static provideInstance, which fetches the
 * Impl and calls the static proxy. Each request repeats this, and the factory's fields never
 * change.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase;
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRecoveryUseCaseFactory implements Factory<RecoveryUseCase> {
  private final UseCaseModule module;

  private final Provider<RecoveryUseCaseImpl> useCaseProvider;

  /**
   * No validation happens here; a null argument surfaces as a NullPointerException on the first
   * get().
   */
  public UseCaseModule_ProvideRecoveryUseCaseFactory(UseCaseModule module,
      Provider<RecoveryUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RecoveryUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static RecoveryUseCase provideInstance(UseCaseModule module,
      Provider<RecoveryUseCaseImpl> useCaseProvider) {
    return proxyProvideRecoveryUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideRecoveryUseCaseFactory create(UseCaseModule module,
      Provider<RecoveryUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideRecoveryUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The return value is passed through checkNotNull, which throws a NullPointerException with the
   * message below if provideRecoveryUseCase returns null.
   */
  public static RecoveryUseCase proxyProvideRecoveryUseCase(UseCaseModule instance,
      RecoveryUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideRecoveryUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
