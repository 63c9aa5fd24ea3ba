/*
 * Supplies DBThermostatUseCaseImpl objects on demand, wiring in a CacheRepository taken from the
 * provider the factory holds. Construction runs through provideInstance, so get() and direct
 * static callers share one path, while newDBThermostatUseCaseImpl is the variant for a repository
 * already in hand.
 */
package com.jalraren.android.domain.interactor.db.devices.thermostat;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBThermostatUseCaseImpl_Factory implements Factory<DBThermostatUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBThermostatUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBThermostatUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBThermostatUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBThermostatUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBThermostatUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // No repository is requested here; the provider is first queried only when get() runs.
    return new DBThermostatUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBThermostatUseCaseImpl newDBThermostatUseCaseImpl(
      CacheRepository cacheRepository) {
    return new DBThermostatUseCaseImpl(cacheRepository);
  }
}
