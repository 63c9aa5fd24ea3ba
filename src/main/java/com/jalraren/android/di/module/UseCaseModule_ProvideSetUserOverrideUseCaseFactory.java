/*
 * Binds SetOverrideUseCase by handing a SetOverrideUseCaseImpl, taken from the stored Provider, to
 * UseCaseModule.provideSetUserOverrideUseCase. Requests pass from get() to provideInstance to the
 * proxy. Both collaborators are captured once, and each get() repeats the whole sequence.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase;
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSetUserOverrideUseCaseFactory implements Factory<SetOverrideUseCase> {
  private final UseCaseModule module;

  private final Provider<SetOverrideUseCaseImpl> useCaseProvider;

  /**
   * Stores the arguments unchecked; a null one shows up as a NullPointerException on the first
   * get().
   */
  public UseCaseModule_ProvideSetUserOverrideUseCaseFactory(UseCaseModule module,
      Provider<SetOverrideUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SetOverrideUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static SetOverrideUseCase provideInstance(UseCaseModule module,
      Provider<SetOverrideUseCaseImpl> useCaseProvider) {
    return proxyProvideSetUserOverrideUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSetUserOverrideUseCaseFactory create(UseCaseModule module,
      Provider<SetOverrideUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSetUserOverrideUseCaseFactory(module, useCaseProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if
   * provideSetUserOverrideUseCase returns null, so no null reaches an injection site.
   */
  public static SetOverrideUseCase proxyProvideSetUserOverrideUseCase(UseCaseModule instance,
      SetOverrideUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSetUserOverrideUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
