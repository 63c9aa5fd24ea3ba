/*
 * Supplies a DBCameraUseCase to Dagger from a DBCameraUseCaseImpl. Each request goes through
 * get(), then provideInstance resolving the impl from useCaseProvider, then the module's
 * provideDBCameraUseCase, then a null check.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBCameraUseCaseFactory implements Factory<DBCameraUseCase> {
  private final DBUseCaseModule module;

  private final Provider<DBCameraUseCaseImpl> useCaseProvider;

  /**
   * Both arguments are stored as given. A null module or provider only surfaces later, as a
   * NullPointerException when get() dereferences it.
   */
  public DBUseCaseModule_ProvideDBCameraUseCaseFactory(DBUseCaseModule module,
      Provider<DBCameraUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBCameraUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBCameraUseCase provideInstance(DBUseCaseModule module,
      Provider<DBCameraUseCaseImpl> useCaseProvider) {
    return proxyProvideDBCameraUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBCameraUseCaseFactory create(DBUseCaseModule module,
      Provider<DBCameraUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBCameraUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null return from provideDBCameraUseCase throws NullPointerException here instead of being
   * injected.
   */
  public static DBCameraUseCase proxyProvideDBCameraUseCase(DBUseCaseModule instance,
      DBCameraUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBCameraUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
