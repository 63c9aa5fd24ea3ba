/*
 * Creates DBCacheUseCaseImpl objects for Dagger, each wired to a CacheRepository taken from the
 * held Provider when get() runs; the factory itself keeps no other state.
 */
package com.jalraren.android.domain.interactor.db;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBCacheUseCaseImpl_Factory implements Factory<DBCacheUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBCacheUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBCacheUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBCacheUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // One Provider.get() call per instance; a Provider that throws makes this throw before any use
    // case exists.
    return new DBCacheUseCaseImpl(cacheRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static DBCacheUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBCacheUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBCacheUseCaseImpl newDBCacheUseCaseImpl(CacheRepository cacheRepository) {
    return new DBCacheUseCaseImpl(cacheRepository);
  }
}
