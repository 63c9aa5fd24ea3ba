/*
 * Supplies ApiDeviceService from ApiModule, using providers for the OkHttp client and the
 * coroutine call adapter factory. Both providers are read on every get(), not once at
 * construction, and their values go straight to the module. A null service from the module throws
 * NullPointerException with the message shown.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiDeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiDeviceServiceFactory implements Factory<ApiDeviceService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoCallAdapterFactory> callAdapterFactoryProvider;

  public ApiModule_ProvideApiDeviceServiceFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ApiDeviceService get() {
    return provideInstance(module, okHttpClientProvider, callAdapterFactoryProvider);
  }

  /**
   * Unlike the portal and cloud services, this path passes no Gson converter factory; only two
   * values are resolved.
   */
  public static ApiDeviceService provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return proxyProvideApiDeviceService(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ApiModule_ProvideApiDeviceServiceFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideApiDeviceServiceFactory(module, okHttpClientProvider, callAdapterFactoryProvider);
  }

  /**
   * Static form usable without a factory instance; the caller supplies already-resolved
   * dependencies.
   */
  public static ApiDeviceService proxyProvideApiDeviceService(ApiModule instance,
      OkHttpClient okHttpClient, CoCallAdapterFactory callAdapterFactory) {
    return Preconditions.checkNotNull(instance.provideApiDeviceService(okHttpClient, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
