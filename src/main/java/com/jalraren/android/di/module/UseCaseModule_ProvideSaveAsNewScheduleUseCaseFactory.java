/*
 * Builds the SaveAsNewScheduleUseCase binding by handing a SaveAsNewScheduleUseCaseImpl from the
 * stored Provider to UseCaseModule.provideSaveAsNewScheduleUseCase. get() delegates to the static
 * path, so the instance and static entry points behave the same. The lookup and the module call
 * repeat on every request.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase;
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory implements Factory<SaveAsNewScheduleUseCase> {
  private final UseCaseModule module;

  private final Provider<SaveAsNewScheduleUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory(UseCaseModule module,
      Provider<SaveAsNewScheduleUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SaveAsNewScheduleUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Argument evaluation fixes the order: the provider yields the Impl first, then the proxy calls
   * the module.
   */
  public static SaveAsNewScheduleUseCase provideInstance(UseCaseModule module,
      Provider<SaveAsNewScheduleUseCaseImpl> useCaseProvider) {
    return proxyProvideSaveAsNewScheduleUseCase(module, useCaseProvider.get());
  }

  public static UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory create(UseCaseModule module,
      Provider<SaveAsNewScheduleUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProvideSaveAsNewScheduleUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Only a non-null module result is returned; null triggers a NullPointerException with the
   * message below.
   */
  public static SaveAsNewScheduleUseCase proxyProvideSaveAsNewScheduleUseCase(UseCaseModule instance,
      SaveAsNewScheduleUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideSaveAsNewScheduleUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
