/*
 * Supplies ApiCameraCloudService from ApiModule. It holds providers for the OkHttp client and the
 * coroutine call adapter factory, not their values. Each get() pulls one value from each provider
 * at that moment and hands both to the module, so whether instances are shared depends on the
 * providers given to create(). A null service from the module throws NullPointerException.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiCameraCloudService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiCameraCloudServiceFactory implements Factory<ApiCameraCloudService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoCallAdapterFactory> callAdapterFactoryProvider;

  public ApiModule_ProvideApiCameraCloudServiceFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ApiCameraCloudService get() {
    return provideInstance(module, okHttpClientProvider, callAdapterFactoryProvider);
  }

  /**
   * The providers are resolved in argument order, client first and adapter factory second, before
   * the module method runs.
   */
  public static ApiCameraCloudService provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return proxyProvideApiCameraCloudService(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get());
  }

  public static ApiModule_ProvideApiCameraCloudServiceFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoCallAdapterFactory> callAdapterFactoryProvider) {
    return new ApiModule_ProvideApiCameraCloudServiceFactory(module, okHttpClientProvider, callAdapterFactoryProvider);
  }

  public static ApiCameraCloudService proxyProvideApiCameraCloudService(ApiModule instance,
      OkHttpClient okHttpClient, CoCallAdapterFactory callAdapterFactory) {
    // No Gson converter is passed, so this service is built from only the HTTP client and the call
    // adapter factory.
    return Preconditions.checkNotNull(instance.provideApiCameraCloudService(okHttpClient, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
