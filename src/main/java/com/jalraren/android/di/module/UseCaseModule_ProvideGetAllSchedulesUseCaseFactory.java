/*
 * Produces GetAllSchedulesUseCase for injection by resolving a GetAllSchedulesUseCaseImpl and
 * passing it to UseCaseModule.provideGetAllSchedulesUseCase. The path runs get() to
 * provideInstance to proxyProvideGetAllSchedulesUseCase, the last of which makes the module call
 * and null-checks its return.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetAllSchedulesUseCaseFactory implements Factory<GetAllSchedulesUseCase> {
  /**
   * Not null-checked on construction; a null module fails only when get() first calls through it.
   */
  private final UseCaseModule module;

  private final Provider<GetAllSchedulesUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideGetAllSchedulesUseCaseFactory(UseCaseModule module,
      Provider<GetAllSchedulesUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetAllSchedulesUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GetAllSchedulesUseCase provideInstance(UseCaseModule module,
      Provider<GetAllSchedulesUseCaseImpl> useCaseProvider) {
    // The provider is read here, so each call yields whatever the provider returns at that moment.
    return proxyProvideGetAllSchedulesUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideGetAllSchedulesUseCaseFactory create(UseCaseModule module,
      Provider<GetAllSchedulesUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideGetAllSchedulesUseCaseFactory(module, useCaseProvider);
  }

  public static GetAllSchedulesUseCase proxyProvideGetAllSchedulesUseCase(UseCaseModule instance,
      GetAllSchedulesUseCaseImpl useCase) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetAllSchedulesUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
