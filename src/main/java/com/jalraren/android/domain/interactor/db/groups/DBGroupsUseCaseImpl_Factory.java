/*
 * Produces DBGroupsUseCaseImpl objects backed by a CacheRepository that the factory's provider
 * supplies on each request. Callers with a provider use create and then get(), which routes
 * through provideInstance, while newDBGroupsUseCaseImpl serves callers that already hold a
 * repository.
 */
package com.jalraren.android.domain.interactor.db.groups;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBGroupsUseCaseImpl_Factory implements Factory<DBGroupsUseCaseImpl> {
  /**
   * Final and set once in the constructor, so one factory always reads from the same provider.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBGroupsUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBGroupsUseCaseImpl get() {
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBGroupsUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBGroupsUseCaseImpl(cacheRepositoryProvider.get());
  }

  public static DBGroupsUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBGroupsUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  public static DBGroupsUseCaseImpl newDBGroupsUseCaseImpl(CacheRepository cacheRepository) {
    return new DBGroupsUseCaseImpl(cacheRepository);
  }
}
