/*
 * Builds CacheRepositoryImpl objects from a ContentResolver and a Gson instance, each taken from a
 * provider when an object is requested. get() routes through provideInstance, create wraps the two
 * providers without touching them, and newCacheRepositoryImpl is for callers already holding both
 * values.
 */
package com.jalraren.android.repository.cache;

import android.content.ContentResolver;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheRepositoryImpl_Factory implements Factory<CacheRepositoryImpl> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Gson> gsonProvider;

  public CacheRepositoryImpl_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Gson> gsonProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheRepositoryImpl get() {
    return provideInstance(contentResolverProvider, gsonProvider);
  }

  public static CacheRepositoryImpl provideInstance(
      Provider<ContentResolver> contentResolverProvider, Provider<Gson> gsonProvider) {
    // The resolver is fetched before Gson because arguments are evaluated left to right; both
    // providers are called on every invocation, and each call yields a new repository.
    return new CacheRepositoryImpl(contentResolverProvider.get(), gsonProvider.get());
  }

  public static CacheRepositoryImpl_Factory create(
      Provider<ContentResolver> contentResolverProvider, Provider<Gson> gsonProvider) {
    return new CacheRepositoryImpl_Factory(contentResolverProvider, gsonProvider);
  }

  public static CacheRepositoryImpl newCacheRepositoryImpl(ContentResolver contentResolver,
      Gson gson) {
    return new CacheRepositoryImpl(contentResolver, gson);
  }
}
