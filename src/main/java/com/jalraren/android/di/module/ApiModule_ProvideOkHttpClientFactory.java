/*
 * Builds the OkHttpClient for Dagger's object graph by passing a Stetho interceptor and an HTTP
 * logging interceptor to ApiModule.provideOkHttpClient. Both get() and the static provideInstance
 * fetch the two interceptors from their providers at call time. Both then route through
 * proxyProvideOkHttpClient, which calls the module and null-checks what it returns. create is the
 * static way to build the factory from the module and the two providers.
 */
package com.jalraren.android.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, stethoInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The Stetho provider is asked first, then the logging provider. Each call to get() asks both
    // again, so whether the interceptors are shared depends on how those providers are bound.
    return proxyProvideOkHttpClient(module, stethoInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, stethoInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(ApiModule instance,
      StethoInterceptor stethoInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(stethoInterceptor, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
