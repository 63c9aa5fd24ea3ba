/*
 * Turns a Provider of CacheRepository into DBDeviceUseCaseImpl objects through Dagger's Factory
 * contract, fetching the repository and building a new object on each get().
 */
package com.jalraren.android.domain.interactor.db.device;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBDeviceUseCaseImpl_Factory implements Factory<DBDeviceUseCaseImpl> {
  /**
   * Final, so a factory stays bound to one Provider for its lifetime; a null here surfaces only
   * when get() is called.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBDeviceUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBDeviceUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBDeviceUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBDeviceUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBDeviceUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBDeviceUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  /**
   * Bypasses the factory and the Provider entirely.
   */
  public static DBDeviceUseCaseImpl newDBDeviceUseCaseImpl(CacheRepository cacheRepository) {
    return new DBDeviceUseCaseImpl(cacheRepository);
  }
}
