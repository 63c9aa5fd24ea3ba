/*
 * Delivers DBPoolPumpUseCaseImpl objects through Dagger's Factory interface; get() passes the
 * stored Provider to provideInstance, which resolves a CacheRepository and constructs a new
 * instance with it.
 */
package com.jalraren.android.domain.interactor.db.devices.pool_pump;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBPoolPumpUseCaseImpl_Factory implements Factory<DBPoolPumpUseCaseImpl> {
  /**
   * The only state, set once in the constructor and read on each get().
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBPoolPumpUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBPoolPumpUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBPoolPumpUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBPoolPumpUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBPoolPumpUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBPoolPumpUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  /**
   * Constructs directly from a given repository, skipping both the Provider and this factory.
   */
  public static DBPoolPumpUseCaseImpl newDBPoolPumpUseCaseImpl(CacheRepository cacheRepository) {
    return new DBPoolPumpUseCaseImpl(cacheRepository);
  }
}
