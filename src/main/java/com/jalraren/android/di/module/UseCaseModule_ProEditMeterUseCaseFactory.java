/*
 * Produces the EditMeterUseCase binding. On each get() it takes an EditMeterUseCaseImpl from its
 * provider and passes it to UseCaseModule.proEditMeterUseCase, which must return non-null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase;
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProEditMeterUseCaseFactory implements Factory<EditMeterUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the implementation; it is read only inside provideInstance, never in the constructor.
   */
  private final Provider<EditMeterUseCaseImpl> useCaseProvider;

  public UseCaseModule_ProEditMeterUseCaseFactory(UseCaseModule module,
      Provider<EditMeterUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditMeterUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static EditMeterUseCase provideInstance(UseCaseModule module,
      Provider<EditMeterUseCaseImpl> useCaseProvider) {
    return proxyProEditMeterUseCase(module, useCaseProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor; neither of them calls the provider.
   */
  public static UseCaseModule_ProEditMeterUseCaseFactory create(UseCaseModule module,
      Provider<EditMeterUseCaseImpl> useCaseProvider) {
    return new UseCaseModule_ProEditMeterUseCaseFactory(module, useCaseProvider);
  }

  public static EditMeterUseCase proxyProEditMeterUseCase(UseCaseModule instance,
      EditMeterUseCaseImpl useCase) {
    // A null return from the module throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.proEditMeterUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
