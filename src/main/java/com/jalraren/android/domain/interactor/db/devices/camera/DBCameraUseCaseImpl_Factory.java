/*
 * Serves DBCameraUseCaseImpl objects to Dagger; get() routes through provideInstance, which asks
 * the stored Provider for a CacheRepository and passes it to a new instance.
 */
package com.jalraren.android.domain.interactor.db.devices.camera;

import com.jalraren.android.repository.cache.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBCameraUseCaseImpl_Factory implements Factory<DBCameraUseCaseImpl> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public DBCameraUseCaseImpl_Factory(Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public DBCameraUseCaseImpl get() {
    // Every call yields a distinct object, since nothing is cached in this factory.
    return provideInstance(cacheRepositoryProvider);
  }

  public static DBCameraUseCaseImpl provideInstance(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBCameraUseCaseImpl(cacheRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same Provider.
   */
  public static DBCameraUseCaseImpl_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DBCameraUseCaseImpl_Factory(cacheRepositoryProvider);
  }

  /**
   * Takes the repository directly, with no Provider involved.
   */
  public static DBCameraUseCaseImpl newDBCameraUseCaseImpl(CacheRepository cacheRepository) {
    return new DBCameraUseCaseImpl(cacheRepository);
  }
}
