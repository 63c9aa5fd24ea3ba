/*
 * Builds DBSkySnapUseCaseImpl objects whose single dependency, a CacheRepository, is fetched from
 * a provider only when an object is requested. get() delegates to provideInstance, create merely
 * stores the provider, and newDBSkySnapUseCaseImpl takes a ready repository instead.
 */
package com.jalraren.android.domain.interactor.db.devices.sky_snap;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBSkySnapUseCaseImpl_Factory implements Factory<DBSkySnapUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBSkySnapUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBSkySnapUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBSkySnapUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Calls the provider once per invocation, so each result is a new use case even if the
    // provider hands back the same repository.
    return new DBSkySnapUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBSkySnapUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBSkySnapUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBSkySnapUseCaseImpl newDBSkySnapUseCaseImpl(CacheRepository cacheRepository) {
    return new DBSkySnapUseCaseImpl(cacheRepository);
  }
}
