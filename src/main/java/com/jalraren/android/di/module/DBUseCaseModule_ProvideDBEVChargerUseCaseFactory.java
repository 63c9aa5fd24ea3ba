/*
 * Supplies a DBEVChargerUseCase to Dagger, built by the DBUseCaseModule from a
 * DBEVChargerUseCaseImpl obtained through a provider. Each get() repeats the whole chain of
 * provider lookup, module call and null check, and no result is stored in this factory.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBEVChargerUseCaseFactory implements Factory<DBEVChargerUseCase> {
  private final DBUseCaseModule module;

  /**
   * The provider is held rather than resolved at construction, so the impl's own dependencies are
   * only requested when get() runs.
   */
  private final Provider<DBEVChargerUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBEVChargerUseCaseFactory(DBUseCaseModule module,
      Provider<DBEVChargerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBEVChargerUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBEVChargerUseCase provideInstance(DBUseCaseModule module,
      Provider<DBEVChargerUseCaseImpl> useCaseProvider) {
    return proxyProvideDBEVChargerUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBEVChargerUseCaseFactory create(DBUseCaseModule module,
      Provider<DBEVChargerUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBEVChargerUseCaseFactory(module, useCaseProvider);
  }

  /**
   * This method takes an already resolved impl, so the module call can be made without a Provider.
   * A null from the module becomes a NullPointerException.
   */
  public static DBEVChargerUseCase proxyProvideDBEVChargerUseCase(DBUseCaseModule instance,
      DBEVChargerUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBEVChargerUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
