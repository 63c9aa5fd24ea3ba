/*
 * Supplies a DBCacheUseCase to Dagger. get() passes the held DBUseCaseModule and provider to
 * provideInstance, which resolves a DBCacheUseCaseImpl and hands it to the module's
 * provideDBCacheUseCase; that result is null-checked before it is returned.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.DBCacheUseCase;
import com.jalraren.android.domain.interactor.db.DBCacheUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBCacheUseCaseFactory implements Factory<DBCacheUseCase> {
  private final DBUseCaseModule module;

  /**
   * This provider is read only inside provideInstance, so the impl is requested once per get()
   * call rather than when the factory is built.
   */
  private final Provider<DBCacheUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBCacheUseCaseFactory(DBUseCaseModule module,
      Provider<DBCacheUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBCacheUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBCacheUseCase provideInstance(DBUseCaseModule module,
      Provider<DBCacheUseCaseImpl> useCaseProvider) {
    return proxyProvideDBCacheUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBCacheUseCaseFactory create(DBUseCaseModule module,
      Provider<DBCacheUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBCacheUseCaseFactory(module, useCaseProvider);
  }

  /**
   * This method is static, so a caller holding a module and an impl can run the binding without a
   * factory instance. A null from the module throws NullPointerException with the message below.
   */
  public static DBCacheUseCase proxyProvideDBCacheUseCase(DBUseCaseModule instance,
      DBCacheUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBCacheUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
