/*
 * Supplies a SendScheduleChangesUseCase by obtaining a SendScheduleChangesUseCaseImpl from the
 * stored Provider and passing it through UseCaseModule.provideSendScheduleChangesUseCase. The
 * chain get(), then provideInstance, then the proxy runs for each request. The factory's only
 * state is the two final fields fixed at construction, and it caches no result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase;
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSendScheduleChangesUseCaseFactory implements Factory<SendScheduleChangesUseCase> {
  private final UseCaseModule module;

  private final Provider<SendScheduleChangesUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSendScheduleChangesUseCaseFactory(UseCaseModule module,
      Provider<SendScheduleChangesUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Hands this instance's fields to the static path; the static path does the actual work.
   */
  @Override
  public SendScheduleChangesUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static SendScheduleChangesUseCase provideInstance(UseCaseModule module,
      Provider<SendScheduleChangesUseCaseImpl> useCaseProvider) {
    return proxyProvideSendScheduleChangesUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSendScheduleChangesUseCaseFactory create(UseCaseModule module,
      Provider<SendScheduleChangesUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSendScheduleChangesUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module result is checked before return: null becomes a NullPointerException with the
   * message below.
   */
  public static SendScheduleChangesUseCase proxyProvideSendScheduleChangesUseCase(UseCaseModule instance,
      SendScheduleChangesUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSendScheduleChangesUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
