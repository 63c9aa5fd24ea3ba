/*
 * Produces the DBWaterHeaterUseCase binding. On each get() it first obtains a
 * DBWaterHeaterUseCaseImpl from its provider, then hands it to
 * DBUseCaseModule.provideDBWaterHeater and returns the non-null result. Construction only stores
 * the module and the provider, so no use case is built until get().
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBWaterHeaterFactory implements Factory<DBWaterHeaterUseCase> {
  private final DBUseCaseModule module;

  /**
   * Source of the implementation object; its own scoping decides whether repeated get() calls
   * share one object.
   */
  private final Provider<DBWaterHeaterUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBWaterHeaterFactory(DBUseCaseModule module,
      Provider<DBWaterHeaterUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBWaterHeaterUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBWaterHeaterUseCase provideInstance(DBUseCaseModule module,
      Provider<DBWaterHeaterUseCaseImpl> useCaseProvider) {
    // The provider is called before the module method, so the implementation's dependencies are
    // resolved first.
    return proxyProvideDBWaterHeater(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBWaterHeaterFactory create(DBUseCaseModule module,
      Provider<DBWaterHeaterUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBWaterHeaterFactory(module, useCaseProvider);
  }

  public static DBWaterHeaterUseCase proxyProvideDBWaterHeater(DBUseCaseModule instance,
      DBWaterHeaterUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBWaterHeater(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
