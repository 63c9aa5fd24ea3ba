/*
 * Supplies a DBMeterUseCase to Dagger by adapting a DBMeterUseCaseImpl through
 * DBUseCaseModule.provideDBMeterUseCase.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBMeterUseCaseFactory implements Factory<DBMeterUseCase> {
  private final DBUseCaseModule module;

  /**
   * The provider is queried once per get() call, inside provideInstance, and never at
   * construction.
   */
  private final Provider<DBMeterUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBMeterUseCaseFactory(DBUseCaseModule module,
      Provider<DBMeterUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBMeterUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Traced: provideInstance(module, p) calls p.get() to obtain a DBMeterUseCaseImpl, then calls
   * proxyProvideDBMeterUseCase(module, impl), which returns module.provideDBMeterUseCase(impl)
   * after the null check.
   */
  public static DBMeterUseCase provideInstance(DBUseCaseModule module,
      Provider<DBMeterUseCaseImpl> useCaseProvider) {
    return proxyProvideDBMeterUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBMeterUseCaseFactory create(DBUseCaseModule module,
      Provider<DBMeterUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBMeterUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of reaching a constructor or field
   * that expects a DBMeterUseCase.
   */
  public static DBMeterUseCase proxyProvideDBMeterUseCase(DBUseCaseModule instance,
      DBMeterUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBMeterUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
