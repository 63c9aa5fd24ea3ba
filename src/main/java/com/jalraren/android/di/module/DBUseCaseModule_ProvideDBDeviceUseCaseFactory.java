/*
 * Supplies a DBDeviceUseCase to Dagger by wrapping the DBUseCaseModule's provideDBDeviceUseCase.
 * For example, one get() call runs useCaseProvider.get() to obtain a DBDeviceUseCaseImpl, passes
 * it to provideDBDeviceUseCase, and returns that result unless it is null.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBDeviceUseCaseFactory implements Factory<DBDeviceUseCase> {
  private final DBUseCaseModule module;

  private final Provider<DBDeviceUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBDeviceUseCaseFactory(DBUseCaseModule module,
      Provider<DBDeviceUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBDeviceUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBDeviceUseCase provideInstance(DBUseCaseModule module,
      Provider<DBDeviceUseCaseImpl> useCaseProvider) {
    return proxyProvideDBDeviceUseCase(module, useCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it gives a static entry point alongside
   * provideInstance.
   */
  public static DBUseCaseModule_ProvideDBDeviceUseCaseFactory create(DBUseCaseModule module,
      Provider<DBDeviceUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBDeviceUseCaseFactory(module, useCaseProvider);
  }

  public static DBDeviceUseCase proxyProvideDBDeviceUseCase(DBUseCaseModule instance,
      DBDeviceUseCaseImpl useCase) {
    // A null result throws NullPointerException carrying the message below, so a DBDeviceUseCase
    // from this factory is never null.
    return Preconditions.checkNotNull(
        instance.provideDBDeviceUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
