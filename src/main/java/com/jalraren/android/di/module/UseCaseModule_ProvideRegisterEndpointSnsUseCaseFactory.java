/*
 * Supplies a RegisterEndpointSnsUseCase by fetching a RegisterEndpointSnsUseCaseImpl from the
 * injected Provider and passing it to UseCaseModule.provideRegisterEndpointSnsUseCase. Requests
 * flow from get() to provideInstance to the proxy. The upstream provider and the module are
 * consulted fresh every time, because this factory stores no produced instance.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase;
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory implements Factory<RegisterEndpointSnsUseCase> {
  private final UseCaseModule module;

  /**
   * Upstream source of the Impl, asked once per get(); whether the Impl is a singleton is decided
   * there, not here.
   */
  private final Provider<RegisterEndpointSnsUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory(UseCaseModule module,
      Provider<RegisterEndpointSnsUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RegisterEndpointSnsUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static RegisterEndpointSnsUseCase provideInstance(UseCaseModule module,
      Provider<RegisterEndpointSnsUseCaseImpl> useCaseProvider) {
    return proxyProvideRegisterEndpointSnsUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory create(UseCaseModule module,
      Provider<RegisterEndpointSnsUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideRegisterEndpointSnsUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Callers holding an Impl can call this directly; a null result from the module is still turned
   * into a NullPointerException.
   */
  public static RegisterEndpointSnsUseCase proxyProvideRegisterEndpointSnsUseCase(UseCaseModule instance,
      RegisterEndpointSnsUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideRegisterEndpointSnsUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
