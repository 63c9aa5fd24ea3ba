/*
 * Supplies a DBThermostatUseCase to Dagger by routing a DBThermostatUseCaseImpl from its provider
 * through DBUseCaseModule.provideDBThermostatUseCase. The static provideInstance and proxy methods
 * let the same chain run without a factory instance, and get() just forwards its two fields to
 * them.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBThermostatUseCaseFactory implements Factory<DBThermostatUseCase> {
  private final DBUseCaseModule module;

  /**
   * This provider is resolved on every get() call, not when the factory is created.
   */
  private final Provider<DBThermostatUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBThermostatUseCaseFactory(DBUseCaseModule module,
      Provider<DBThermostatUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBThermostatUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBThermostatUseCase provideInstance(DBUseCaseModule module,
      Provider<DBThermostatUseCaseImpl> useCaseProvider) {
    return proxyProvideDBThermostatUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBThermostatUseCaseFactory create(DBUseCaseModule module,
      Provider<DBThermostatUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBThermostatUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module's return value is checked for null, and a null throws NullPointerException with the
   * message below. Otherwise it is returned as the DBThermostatUseCase.
   */
  public static DBThermostatUseCase proxyProvideDBThermostatUseCase(DBUseCaseModule instance,
      DBThermostatUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBThermostatUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
