/*
 * Supplies a DBGroupsUseCase to Dagger. get() forwards to provideInstance, which pulls a
 * DBGroupsUseCaseImpl from useCaseProvider and passes it to the static proxy, where
 * DBUseCaseModule.provideDBGroupsUseCase produces the object that is returned.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBUseCaseModule_ProvideDBGroupsUseCaseFactory implements Factory<DBGroupsUseCase> {
  private final DBUseCaseModule module;

  private final Provider<DBGroupsUseCaseImpl> useCaseProvider;

  public DBUseCaseModule_ProvideDBGroupsUseCaseFactory(DBUseCaseModule module,
      Provider<DBGroupsUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DBGroupsUseCase get() {
    // Nothing is cached between calls. Whether two calls share one instance depends on the module
    // and the provider.
    return provideInstance(module, useCaseProvider);
  }

  public static DBGroupsUseCase provideInstance(DBUseCaseModule module,
      Provider<DBGroupsUseCaseImpl> useCaseProvider) {
    return proxyProvideDBGroupsUseCase(module, useCaseProvider.get());
  }

  public static DBUseCaseModule_ProvideDBGroupsUseCaseFactory create(DBUseCaseModule module,
      Provider<DBGroupsUseCaseImpl> useCaseProvider) {
    return new DBUseCaseModule_ProvideDBGroupsUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null for the given
   * impl.
   */
  public static DBGroupsUseCase proxyProvideDBGroupsUseCase(DBUseCaseModule instance,
      DBGroupsUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideDBGroupsUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
