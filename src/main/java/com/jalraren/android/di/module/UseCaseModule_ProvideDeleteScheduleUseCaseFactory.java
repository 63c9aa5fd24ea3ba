/*
 * Provides DeleteScheduleUseCase to the dependency graph. create() stores the module and a
 * provider of DeleteScheduleUseCaseImpl; get() then delegates to provideInstance, which resolves
 * the implementation and passes it to proxyProvideDeleteScheduleUseCase for the module call and
 * null check.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDeleteScheduleUseCaseFactory implements Factory<DeleteScheduleUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved lazily: the implementation is requested only inside get(), not when the factory is
   * built.
   */
  private final Provider<DeleteScheduleUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideDeleteScheduleUseCaseFactory(UseCaseModule module,
      Provider<DeleteScheduleUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeleteScheduleUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DeleteScheduleUseCase provideInstance(UseCaseModule module,
      Provider<DeleteScheduleUseCaseImpl> useCaseProvider) {
    return proxyProvideDeleteScheduleUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideDeleteScheduleUseCaseFactory create(UseCaseModule module,
      Provider<DeleteScheduleUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideDeleteScheduleUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Public static so callers can invoke the module method with an already built implementation,
   * skipping the provider.
   */
  public static DeleteScheduleUseCase proxyProvideDeleteScheduleUseCase(UseCaseModule instance,
      DeleteScheduleUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDeleteScheduleUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
