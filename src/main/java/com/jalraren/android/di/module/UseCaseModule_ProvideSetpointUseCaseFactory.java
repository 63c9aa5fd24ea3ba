/*
 * Supplies a SetpointUseCase by fetching a SetpointUseCaseImpl from the injected Provider and
 * passing it to UseCaseModule.provideSetpointUseCase. Each get() goes through provideInstance and
 * then the static proxy. The factory never changes its fields and stores no produced object.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase;
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSetpointUseCaseFactory implements Factory<SetpointUseCase> {
  private final UseCaseModule module;

  private final Provider<SetpointUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSetpointUseCaseFactory(UseCaseModule module,
      Provider<SetpointUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SetpointUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Asks the provider for a fresh Impl reference on every call, then delegates to the proxy.
   */
  public static SetpointUseCase provideInstance(UseCaseModule module,
      Provider<SetpointUseCaseImpl> useCaseProvider) {
    return proxyProvideSetpointUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSetpointUseCaseFactory create(UseCaseModule module,
      Provider<SetpointUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSetpointUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null from provideSetpointUseCase is converted into a NullPointerException with the message
   * below rather than returned.
   */
  public static SetpointUseCase proxyProvideSetpointUseCase(UseCaseModule instance,
      SetpointUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSetpointUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
