/*
 * Supplies a DBPoolPumpUseCase to Dagger from a DBPoolPumpUseCaseImpl. Control runs through get(),
 * provideInstance and proxyProvideDBPoolPumpUseCase. The first only forwards its fields, the
 * second fetches the impl, and the third calls the module and checks the result.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory implements Factory<DBPoolPumpUseCase> {
  private final DBUseCaseModule module;

  /**
   * This provider is read only when get() runs, so constructing this factory requests no impl.
   */
  private final Provider<DBPoolPumpUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory(DBUseCaseModule module,
      Provider<DBPoolPumpUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBPoolPumpUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DBPoolPumpUseCase provideInstance(DBUseCaseModule module,
      Provider<DBPoolPumpUseCaseImpl> useCaseProvider) {
    return proxyProvideDBPoolPumpUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory create(DBUseCaseModule module,
      Provider<DBPoolPumpUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Throws NullPointerException with the message below when provideDBPoolPumpUseCase returns null.
   * The impl argument is passed straight to the module.
   */
  public static DBPoolPumpUseCase proxyProvideDBPoolPumpUseCase(DBUseCaseModule instance,
      DBPoolPumpUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBPoolPumpUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
