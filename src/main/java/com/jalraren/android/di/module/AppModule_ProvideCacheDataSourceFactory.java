/*
 * Turns the CacheRepositoryImpl from its provider into the CacheRepository binding via
 * AppModule.provideCacheDataSource. Each get() resolves the implementation again and goes through
 * the static proxy, so the null check applies both to the factory and to a direct static call.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.repository.cache.CacheRepository;
import com.jalraren.android.repository.cache.CacheRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCacheDataSourceFactory implements Factory<CacheRepository> {
  private final AppModule module;

  private final Provider<CacheRepositoryImpl> cacheRepositoryProvider;

  public AppModule_ProvideCacheDataSourceFactory(AppModule module,
      Provider<CacheRepositoryImpl> cacheRepositoryProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public CacheRepository get() {
    return provideInstance(module, cacheRepositoryProvider);
  }

  public static CacheRepository provideInstance(AppModule module,
      Provider<CacheRepositoryImpl> cacheRepositoryProvider) {
    // If the provider throws, the module method is never called.
    return proxyProvideCacheDataSource(module, cacheRepositoryProvider.get());
  }

  public static AppModule_ProvideCacheDataSourceFactory create(AppModule module,
      Provider<CacheRepositoryImpl> cacheRepositoryProvider) {
    return new AppModule_ProvideCacheDataSourceFactory(module, cacheRepositoryProvider);
  }

  public static CacheRepository proxyProvideCacheDataSource(AppModule instance,
      CacheRepositoryImpl cacheRepository) {
    // The module receives the implementation as given; a null return fails here with a
    // NullPointerException carrying this message rather than later where the repository is used.
    return Preconditions.checkNotNull(instance.provideCacheDataSource(cacheRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
