/*
 * Creates DBWaterHeaterUseCaseImpl objects, each built around a CacheRepository obtained from the
 * stored provider at request time rather than when the factory is made. get() and provideInstance
 * follow the same route, and newDBWaterHeaterUseCaseImpl accepts the repository directly when no
 * provider is involved.
 */
package com.jalraren.android.domain.interactor.db.devices.water_heater;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBWaterHeaterUseCaseImpl_Factory implements Factory<DBWaterHeaterUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBWaterHeaterUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBWaterHeaterUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBWaterHeaterUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Every call constructs a new use case; whether the CacheRepository behind it is reused is
    // decided by the provider.
    return new DBWaterHeaterUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBWaterHeaterUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBWaterHeaterUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBWaterHeaterUseCaseImpl newDBWaterHeaterUseCaseImpl(
      CacheRepository cacheRepository) {
    return new DBWaterHeaterUseCaseImpl(cacheRepository);
  }
}
