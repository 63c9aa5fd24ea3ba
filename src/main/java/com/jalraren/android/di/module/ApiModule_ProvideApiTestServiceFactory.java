/*
 * Supplies ApiTestService from ApiModule, taking the same three inputs as the portal and cloud
 * services: an OkHttp client, a Gson converter factory and a coroutine call adapter factory. The
 * providers are stored unresolved and queried on each get(), and then the module builds the
 * service. A null result throws NullPointerException, so callers never receive a null
 * ApiTestService.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiTestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideApiTestServiceFactory implements Factory<ApiTestService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoCallAdapterFactory> callAdapterFactoryProvider;

  public ApiModule_ProvideApiTestServiceFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ApiTestService get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * Pulls one value from each provider per call; repeated get() calls therefore ask the module for
   * a new service each time, unless the providers or module cache.
   */
  public static ApiTestService provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return proxyProvideApiTestService(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ApiModule_ProvideApiTestServiceFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideApiTestServiceFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  public static ApiTestService proxyProvideApiTestService(ApiModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoCallAdapterFactory callAdapterFactory) {
    // Static route that skips the factory object when the three values are already in hand.
    return Preconditions.checkNotNull(instance.provideApiTestService(okHttpClient, gsonConverterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
