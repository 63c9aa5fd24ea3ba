/*
 * Supplies a DBSkySnapUseCase to Dagger. Each get() call fetches a DBSkySnapUseCaseImpl from the
 * provider, passes it to DBUseCaseModule.provideDBSkySnapUseCase, and returns the result only if
 * it is not null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBSkySnapUseCaseFactory implements Factory<DBSkySnapUseCase> {
  private final DBUseCaseModule module;

  private final Provider<DBSkySnapUseCaseImpl> useCaseProvider;

  /**
   * Both references are stored without checks, so the module and provider must be non-null by the
   * time get() runs.
   */
  public DBUseCaseModule_ProvideDBSkySnapUseCaseFactory(DBUseCaseModule module,
      Provider<DBSkySnapUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBSkySnapUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBSkySnapUseCase provideInstance(DBUseCaseModule module,
      Provider<DBSkySnapUseCaseImpl> useCaseProvider) {
    return proxyProvideDBSkySnapUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBSkySnapUseCaseFactory create(DBUseCaseModule module,
      Provider<DBSkySnapUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBSkySnapUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null result is replaced by a NullPointerException with the message below, so the
   * DBSkySnapUseCase binding is never satisfied with null.
   */
  public static DBSkySnapUseCase proxyProvideDBSkySnapUseCase(DBUseCaseModule instance,
      DBSkySnapUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBSkySnapUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
