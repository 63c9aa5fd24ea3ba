/*
 * Supplies DBMeterUseCaseImpl objects to Dagger, each holding the CacheRepository that the held
 * Provider returns when get() is called; no instance is cached.
 */
package com.jalraren.android.domain.interactor.db.devices.meter;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBMeterUseCaseImpl_Factory implements Factory<DBMeterUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBMeterUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBMeterUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  /**
   * Static form of get(): anyone with a Provider can build an instance without first making a
   * factory.
   */
  public static DBMeterUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBMeterUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBMeterUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // A null Provider is accepted here and only fails later in get().
    return new DBMeterUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBMeterUseCaseImpl newDBMeterUseCaseImpl(CacheRepository cacheRepository) {
    return new DBMeterUseCaseImpl(cacheRepository);
  }
}
