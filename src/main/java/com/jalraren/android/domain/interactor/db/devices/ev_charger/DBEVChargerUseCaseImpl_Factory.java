/*
 * Builds DBEVChargerUseCaseImpl objects as a Dagger Factory from a CacheRepository fetched through
 * the stored Provider on each get(), with a new use case per call.
 */
package com.jalraren.android.domain.interactor.db.devices.ev_charger;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBEVChargerUseCaseImpl_Factory implements Factory<DBEVChargerUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBEVChargerUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBEVChargerUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBEVChargerUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Fetching here rather than in the constructor defers the repository lookup until an instance
    // is actually wanted.
    return new DBEVChargerUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBEVChargerUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBEVChargerUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  /**
   * Useful when a CacheRepository is already at hand, as it never touches a Provider.
   */
  public static DBEVChargerUseCaseImpl newDBEVChargerUseCaseImpl(CacheRepository cacheRepository) {
    return new DBEVChargerUseCaseImpl(cacheRepository);
  }
}
