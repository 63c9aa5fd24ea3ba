/*
 * Supplies ApiCloudService through ApiModule's coroutine-service method. Three providers (OkHttp
 * client, Gson converter factory and coroutine call adapter factory) are stored at construction
 * and only queried when get() runs. Each get() resolves all three and asks the module for a new
 * service; a null result throws NullPointerException. create() and the constructor are
 * interchangeable ways to build the factory.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiCloudService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideApiCloudCoroutinesServiceFactory implements Factory<ApiCloudService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoCallAdapterFactory> callAdapterFactoryProvider;

  public ApiModule_ProvideApiCloudCoroutinesServiceFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ApiCloudService get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Resolves the client, then the converter factory, then the call adapter factory; a provider
   * that throws stops the chain before the module is called.
   */
  public static ApiCloudService provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return proxyProvideApiCloudCoroutinesService(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ApiModule_ProvideApiCloudCoroutinesServiceFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideApiCloudCoroutinesServiceFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  public static ApiCloudService proxyProvideApiCloudCoroutinesService(ApiModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoCallAdapterFactory callAdapterFactory) {
    // The module method decides how the three parts are combined; this wrapper only adds the
    // non-null check.
    return Preconditions.checkNotNull(instance.provideApiCloudCoroutinesService(okHttpClient, gsonConverterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
