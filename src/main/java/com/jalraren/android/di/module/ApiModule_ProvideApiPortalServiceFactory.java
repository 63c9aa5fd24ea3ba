/*
 * Supplies ApiPortalService from ApiModule, built from an OkHttp client, a Gson converter factory
 * and a coroutine call adapter factory. The factory keeps only providers, so each get() resolves
 * all three afresh and calls the module. Whether the portal service shares the client with other
 * services depends entirely on the providers handed to create(). A null service from the module
 * throws NullPointerException.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiPortalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideApiPortalServiceFactory implements Factory<ApiPortalService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoCallAdapterFactory> callAdapterFactoryProvider;

  public ApiModule_ProvideApiPortalServiceFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ApiPortalService get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  /**
   * The resolution order is client, converter, then call adapter; the order matters only if
   * providers have side effects or can fail.
   */
  public static ApiPortalService provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return proxyProvideApiPortalService(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ApiModule_ProvideApiPortalServiceFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideApiPortalServiceFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider);
  }

  public static ApiPortalService proxyProvideApiPortalService(ApiModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CoCallAdapterFactory callAdapterFactory) {
    // The non-null check runs after the module returns, so a module that returns null still
    // consumes all three resolved values first.
    return Preconditions.checkNotNull(instance.provideApiPortalService(okHttpClient, gsonConverterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
