/*
 * Provides SendCodeUseCase by passing a SendCodeUseCaseImpl, from the injected Provider, to
 * UseCaseModule.provideSendCodeUseCase. Each get() goes through provideInstance and then the
 * proxy, and keeps nothing between calls. The module and provider are set once at construction.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase;
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSendCodeUseCaseFactory implements Factory<SendCodeUseCase> {
  private final UseCaseModule module;

  private final Provider<SendCodeUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSendCodeUseCaseFactory(UseCaseModule module,
      Provider<SendCodeUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendCodeUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static SendCodeUseCase provideInstance(UseCaseModule module,
      Provider<SendCodeUseCaseImpl> useCaseProvider) {
    return proxyProvideSendCodeUseCase(module, useCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, holding the same two references.
   */
  public static UseCaseModule_ProvideSendCodeUseCaseFactory create(UseCaseModule module,
      Provider<SendCodeUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSendCodeUseCaseFactory(module, useCaseProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if provideSendCodeUseCase
   * returns null.
   */
  public static SendCodeUseCase proxyProvideSendCodeUseCase(UseCaseModule instance,
      SendCodeUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSendCodeUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
