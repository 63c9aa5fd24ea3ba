/*
 * Assembles CloudRepositoryImpl from nine dependencies: four API service interfaces, an Amazon SNS
 * client, the cache and preference repositories, a Gson instance and a StringBuilder. Each
 * dependency sits behind its own provider, so nothing is resolved until get() runs. get() forwards
 * all nine providers to provideInstance, which resolves them in parameter order and calls the
 * constructor. create only stores the providers, and newCloudRepositoryImpl passes already
 * resolved values straight through.
 */
package com.jalraren.android.repository.cloud;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.google.gson.Gson;
import com.jalraren.android.data.api.service.ApiCameraCloudService;
import com.jalraren.android.data.api.service.ApiCloudService;
import com.jalraren.android.data.api.service.ApiPortalService;
import com.jalraren.android.data.api.service.ApiTestService;
import com.jalraren.android.repository.cache.CacheRepository;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudRepositoryImpl_Factory implements Factory<CloudRepositoryImpl> {
  private final Provider<ApiCloudService> apiCloudServiceProvider;

  private final Provider<ApiPortalService> apiPortalServiceProvider;

  private final Provider<ApiTestService> apiTestServiceProvider;

  private final Provider<ApiCameraCloudService> apiCameraCloudServiceProvider;

  private final Provider<AmazonSNSClient> amazonSNSClientProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The builder is a mutable object; whether each repository gets its own or shares one is decided
   * by the provider, not by this factory.
   */
  private final Provider<StringBuilder> jsonBuilderProvider;

  /**
   * Each parameter is stored in the field of the same name; all nine fields are final, so the set
   * of providers is fixed for the factory's lifetime.
   */
  public CloudRepositoryImpl_Factory(Provider<ApiCloudService> apiCloudServiceProvider,
      Provider<ApiPortalService> apiPortalServiceProvider,
      Provider<ApiTestService> apiTestServiceProvider,
      Provider<ApiCameraCloudService> apiCameraCloudServiceProvider,
      Provider<AmazonSNSClient> amazonSNSClientProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<StringBuilder> jsonBuilderProvider) {
    this.apiCloudServiceProvider = apiCloudServiceProvider;
    this.apiPortalServiceProvider = apiPortalServiceProvider;
    this.apiTestServiceProvider = apiTestServiceProvider;
    this.apiCameraCloudServiceProvider = apiCameraCloudServiceProvider;
    this.amazonSNSClientProvider = amazonSNSClientProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.jsonBuilderProvider = jsonBuilderProvider;
  }

  @Override
  public CloudRepositoryImpl get() {
    // Argument order must match provideInstance's parameter list; because the nine declared
    // provider types all differ, a misordered argument fails to compile rather than wiring the
    // wrong service.
    return provideInstance(apiCloudServiceProvider, apiPortalServiceProvider,
        apiTestServiceProvider, apiCameraCloudServiceProvider, amazonSNSClientProvider,
        cacheRepositoryProvider, preferenceRepositoryProvider, gsonProvider, jsonBuilderProvider);
  }

  public static CloudRepositoryImpl provideInstance(
      Provider<ApiCloudService> apiCloudServiceProvider,
      Provider<ApiPortalService> apiPortalServiceProvider,
      Provider<ApiTestService> apiTestServiceProvider,
      Provider<ApiCameraCloudService> apiCameraCloudServiceProvider,
      Provider<AmazonSNSClient> amazonSNSClientProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<StringBuilder> jsonBuilderProvider) {
    // Providers are called left to right, starting with the cloud API service and ending with the
    // StringBuilder; an exception from any of them stops construction and leaves the later
    // providers uncalled.
    return new CloudRepositoryImpl(apiCloudServiceProvider.get(), apiPortalServiceProvider.get(),
        apiTestServiceProvider.get(), apiCameraCloudServiceProvider.get(),
        amazonSNSClientProvider.get(), cacheRepositoryProvider.get(),
        preferenceRepositoryProvider.get(), gsonProvider.get(), jsonBuilderProvider.get());
  }

  /**
   * Stores the providers without calling any of them; the returned factory constructs a new
   * CloudRepositoryImpl on every get().
   */
  public static CloudRepositoryImpl_Factory create(
      Provider<ApiCloudService> apiCloudServiceProvider,
      Provider<ApiPortalService> apiPortalServiceProvider,
      Provider<ApiTestService> apiTestServiceProvider,
      Provider<ApiCameraCloudService> apiCameraCloudServiceProvider,
      Provider<AmazonSNSClient> amazonSNSClientProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<StringBuilder> jsonBuilderProvider) {
    return new CloudRepositoryImpl_Factory(apiCloudServiceProvider, apiPortalServiceProvider,
        apiTestServiceProvider, apiCameraCloudServiceProvider, amazonSNSClientProvider,
        cacheRepositoryProvider, preferenceRepositoryProvider, gsonProvider, jsonBuilderProvider);
  }

  public static CloudRepositoryImpl newCloudRepositoryImpl(ApiCloudService apiCloudService,
      ApiPortalService apiPortalService, ApiTestService apiTestService,
      ApiCameraCloudService apiCameraCloudService, AmazonSNSClient amazonSNSClient,
      CacheRepository cacheRepository, PreferenceRepository preferenceRepository, Gson gson,
      StringBuilder jsonBuilder) {
    // Skips providers entirely, so callers must resolve every dependency, including the
    // StringBuilder, before calling.
    return new CloudRepositoryImpl(apiCloudService, apiPortalService, apiTestService,
        apiCameraCloudService, amazonSNSClient, cacheRepository, preferenceRepository, gson,
        jsonBuilder);
  }
}
