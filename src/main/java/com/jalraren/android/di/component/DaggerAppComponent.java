/*
 * Builds and holds the app's object graph. A Builder collects the module instances, and initialize
 * turns them into a chain of providers, from Android system services and HTTP/JSON plumbing,
 * through the network services and repositories, up to the use cases and a cache manager.
 * Providers wrapped with DoubleCheck keep the first instance they make for the life of this
 * component, while the bare factory fields make a new object on each get. The accessor and inject
 * methods then pull instances out through get(). Fields must be assigned in dependency order,
 * because each factory keeps the provider references it is given when it is created.
 */
package com.jalraren.android.di.component;

import android.app.Application;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.jalraren.android.SCNApplication;
import com.jalraren.android.data.api.converter.CoCallAdapterFactory;
import com.jalraren.android.data.api.service.ApiCameraCloudService;
import com.jalraren.android.data.api.service.ApiCloudService;
import com.jalraren.android.data.api.service.ApiDeviceService;
import com.jalraren.android.data.api.service.ApiPortalService;
import com.jalraren.android.data.api.service.ApiTestService;
import com.jalraren.android.data.db.SCNContentProvider;
import com.jalraren.android.di.module.ApiModule;
import com.jalraren.android.di.module.ApiModule_ProvideAmazonSNSClientFactory;
import com.jalraren.android.di.module.ApiModule_ProvideApiCameraCloudServiceFactory;
import com.jalraren.android.di.module.ApiModule_ProvideApiCloudCoroutinesServiceFactory;
import com.jalraren.android.di.module.ApiModule_ProvideApiDeviceServiceFactory;
import com.jalraren.android.di.module.ApiModule_ProvideApiPortalServiceFactory;
import com.jalraren.android.di.module.ApiModule_ProvideApiTestServiceFactory;
import com.jalraren.android.di.module.ApiModule_ProvideCoroutineCallAdapterFactoryFactory;
import com.jalraren.android.di.module.ApiModule_ProvideGsonConverterFactoryFactory;
import com.jalraren.android.di.module.ApiModule_ProvideGsonFactory;
import com.jalraren.android.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.jalraren.android.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.jalraren.android.di.module.ApiModule_ProvideStethoInterceptorFactory;
import com.jalraren.android.di.module.ApiModule_ProvideStringBuilderFactory;
import com.jalraren.android.di.module.AppModule;
import com.jalraren.android.di.module.AppModule_ProvideAppPreferenceFactory;
import com.jalraren.android.di.module.AppModule_ProvideApplicationContextFactory;
import com.jalraren.android.di.module.AppModule_ProvideAuthDataSourceFactory;
import com.jalraren.android.di.module.AppModule_ProvideCacheDataSourceFactory;
import com.jalraren.android.di.module.AppModule_ProvideCacheManagerFactory;
import com.jalraren.android.di.module.AppModule_ProvideConnectivityManagerFactory;
import com.jalraren.android.di.module.AppModule_ProvideContentResolverFactory;
import com.jalraren.android.di.module.AppModule_ProvideDataRepositoryFactory;
import com.jalraren.android.di.module.AppModule_ProvideEventReceiverFactory;
import com.jalraren.android.di.module.AppModule_ProvideFirmwareRepositoryFactory;
import com.jalraren.android.di.module.AppModule_ProvideNetworkConnectionFactory;
import com.jalraren.android.di.module.AppModule_ProvideSharedPreferencesFactory;
import com.jalraren.android.di.module.AppModule_ProvideWifiManagerFactory;
import com.jalraren.android.di.module.DBUseCaseModule;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBCameraUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBDeviceUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBEVChargerUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBGroupsUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBMeterUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBSkySnapUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBThermostatUseCaseFactory;
import com.jalraren.android.di.module.DBUseCaseModule_ProvideDBWaterHeaterFactory;
import com.jalraren.android.di.module.UseCaseModule;
import com.jalraren.android.di.module.UseCaseModule_ProvideEVChargerUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideFullDataUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideGetDeviceVersionUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideMetersDataUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideMetersInfoUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePoolPumpUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvidePresetsUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideSkySnapUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideThermostatUseCaseFactory;
import com.jalraren.android.di.module.UseCaseModule_ProvideWaterHeaterUseCaseFactory;
import com.jalraren.android.domain.interactor.api.all.FullDataUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl_Factory;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl_Factory;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.receiver.network.NetworkReceiverImpl_Factory;
import com.jalraren.android.repository.cache.CacheRepository;
import com.jalraren.android.repository.cache.CacheRepositoryImpl_Factory;
import com.jalraren.android.repository.cache.manager.CacheManager;
import com.jalraren.android.repository.cloud.CloudRepository;
import com.jalraren.android.repository.cloud.CloudRepositoryImpl_Factory;
import com.jalraren.android.repository.firmware.FirmwareRepository;
import com.jalraren.android.repository.firmware.FirmwareRepositoryImpl_Factory;
import com.jalraren.android.repository.preference.PreferenceRepository;
import com.jalraren.android.repository.preference.PreferenceRepositoryImpl_Factory;
import com.jalraren.android.repository.provision.ProvisionRepository;
import com.jalraren.android.service.SendScheduleByDaysService;
import com.jalraren.android.service.SendScheduleByDaysService_MembersInjector;
import com.jalraren.android.ui.base.ac.BaseActivity;
import com.jalraren.android.ui.base.ac.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each built component owns its own providers, so "single" instances are single only within one
 * DaggerAppComponent. Two components built from the same or different Builders share nothing.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field below that initialize wraps in DoubleCheck.provider caches its first
   * result. After that, every get returns that same object.
   */
  private Provider<Application> provideApplicationContextProvider;

  private Provider<StethoInterceptor> provideStethoInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<CoCallAdapterFactory> provideCoroutineCallAdapterFactoryProvider;

  private Provider<ApiCloudService> provideApiCloudCoroutinesServiceProvider;

  private Provider<ApiPortalService> provideApiPortalServiceProvider;

  private Provider<ApiTestService> provideApiTestServiceProvider;

  private Provider<ApiCameraCloudService> provideApiCameraCloudServiceProvider;

  private Provider<AmazonSNSClient> provideAmazonSNSClientProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  /**
   * The bare *_Factory fields are not cached, so each get constructs a new instance.
   * CacheRepositoryImpl, PreferenceRepositoryImpl, CloudRepositoryImpl, FirmwareRepositoryImpl and
   * NetworkReceiverImpl factories are only handed to DoubleCheck-wrapped module providers, so in
   * practice each is built once per component.
   */
  private CacheRepositoryImpl_Factory cacheRepositoryImplProvider;

  private Provider<CacheRepository> provideCacheDataSourceProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private PreferenceRepositoryImpl_Factory preferenceRepositoryImplProvider;

  private Provider<PreferenceRepository> provideAppPreferenceProvider;

  /**
   * Not wrapped in DoubleCheck, so the module is asked for a new value each time this provider is
   * read.
   */
  private ApiModule_ProvideStringBuilderFactory provideStringBuilderProvider;

  private CloudRepositoryImpl_Factory cloudRepositoryImplProvider;

  private Provider<CloudRepository> provideAuthDataSourceProvider;

  private Provider<ProvisionRepository> provideDataRepositoryProvider;

  private Provider<ApiDeviceService> provideApiDeviceServiceProvider;

  private FirmwareRepositoryImpl_Factory firmwareRepositoryImplProvider;

  private Provider<FirmwareRepository> provideFirmwareRepositoryProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private NetworkReceiverImpl_Factory networkReceiverImplProvider;

  private Provider<NetworkReceiver> provideNetworkConnectionProvider;

  private Provider<EventReceiver> provideEventReceiverProvider;

  /**
   * Each API use case takes two uncached steps: the *UseCaseImpl_Factory builds the
   * implementation, and the UseCaseModule factory exposes it as its declared type. Each get
   * therefore yields a new use case.
   */
  private FullDataUseCaseImpl_Factory fullDataUseCaseImplProvider;

  private UseCaseModule_ProvideFullDataUseCaseFactory provideFullDataUseCaseProvider;

  private MetersInfoUseCaseImpl_Factory metersInfoUseCaseImplProvider;

  private UseCaseModule_ProvideMetersInfoUseCaseFactory provideMetersInfoUseCaseProvider;

  private ThermostatUseCaseImpl_Factory thermostatUseCaseImplProvider;

  private UseCaseModule_ProvideThermostatUseCaseFactory provideThermostatUseCaseProvider;

  private WaterHeaterUseCaseImpl_Factory waterHeaterUseCaseImplProvider;

  private UseCaseModule_ProvideWaterHeaterUseCaseFactory provideWaterHeaterUseCaseProvider;

  private EVChargerUseCaseImpl_Factory eVChargerUseCaseImplProvider;

  private UseCaseModule_ProvideEVChargerUseCaseFactory provideEVChargerUseCaseProvider;

  private PoolPumpUseCaseImpl_Factory poolPumpUseCaseImplProvider;

  private UseCaseModule_ProvidePoolPumpUseCaseFactory providePoolPumpUseCaseProvider;

  private SkySnapUseCaseImpl_Factory skySnapUseCaseImplProvider;

  private UseCaseModule_ProvideSkySnapUseCaseFactory provideSkySnapUseCaseProvider;

  private CameraPresetsUseCaseImpl_Factory cameraPresetsUseCaseImplProvider;

  private UseCaseModule_ProvidePresetsUseCaseFactory providePresetsUseCaseProvider;

  private MetersDataUseCaseImpl_Factory metersDataUseCaseImplProvider;

  private UseCaseModule_ProvideMetersDataUseCaseFactory provideMetersDataUseCaseProvider;

  private DeviceVersionUseCaseImpl_Factory deviceVersionUseCaseImplProvider;

  private UseCaseModule_ProvideGetDeviceVersionUseCaseFactory provideGetDeviceVersionUseCaseProvider;

  /**
   * DB use cases follow the same two-step, uncached pattern as the API use cases, but they are
   * built over the cache repository instead of the cloud repository.
   */
  private DBGroupsUseCaseImpl_Factory dBGroupsUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBGroupsUseCaseFactory provideDBGroupsUseCaseProvider;

  private DBThermostatUseCaseImpl_Factory dBThermostatUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBThermostatUseCaseFactory provideDBThermostatUseCaseProvider;

  private DBWaterHeaterUseCaseImpl_Factory dBWaterHeaterUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBWaterHeaterFactory provideDBWaterHeaterProvider;

  private DBPoolPumpUseCaseImpl_Factory dBPoolPumpUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory provideDBPoolPumpUseCaseProvider;

  private DBEVChargerUseCaseImpl_Factory dBEVChargerUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBEVChargerUseCaseFactory provideDBEVChargerUseCaseProvider;

  private DBSkySnapUseCaseImpl_Factory dBSkySnapUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBSkySnapUseCaseFactory provideDBSkySnapUseCaseProvider;

  private DBCameraUseCaseImpl_Factory dBCameraUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBCameraUseCaseFactory provideDBCameraUseCaseProvider;

  private DBMeterUseCaseImpl_Factory dBMeterUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBMeterUseCaseFactory provideDBMeterUseCaseProvider;

  private DBDeviceUseCaseImpl_Factory dBDeviceUseCaseImplProvider;

  private DBUseCaseModule_ProvideDBDeviceUseCaseFactory provideDBDeviceUseCaseProvider;

  /**
   * The only provider that depends on all ten API use cases, all nine DB use cases, the event
   * receiver, the network receiver and preferences. Since it is cached, the one CacheManager keeps
   * whatever instances it was given when first requested.
   */
  private Provider<CacheManager> provideCacheManagerProvider;

  /**
   * Private, so a component can only come from Builder.build. That method guarantees the four
   * module fields are non-null before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call receives the current value of the provider fields, so a field
   * read before its own assignment would be passed as null. For example, the OkHttpClient needs
   * both interceptor providers assigned first, and the cache manager comes last because it reads
   * twenty-two earlier fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Application is taken from appModule only. It is the value returned by app().
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideStethoInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideStethoInterceptorFactory.create(builder.apiModule));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule));
    // One OkHttpClient, built from the Stetho and HTTP logging interceptors, is shared by all five
    // API services below.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideStethoInterceptorProvider,
                provideHttpLoggingInterceptorProvider));
    // A single Gson instance is shared by the converter factory, the call adapter factory, the
    // cache repository and the cloud repository.
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(
                builder.apiModule, provideGsonProvider));
    // The coroutine call adapter factory also receives Gson, not only the converter factory.
    this.provideCoroutineCallAdapterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCoroutineCallAdapterFactoryFactory.create(
                builder.apiModule, provideGsonProvider));
    // The cloud, portal and test services are each built from the same client, Gson converter and
    // call adapter. Only the module decides how they differ.
    this.provideApiCloudCoroutinesServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiCloudCoroutinesServiceFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider,
                provideCoroutineCallAdapterFactoryProvider));
    this.provideApiPortalServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiPortalServiceFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider,
                provideCoroutineCallAdapterFactoryProvider));
    this.provideApiTestServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiTestServiceFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideGsonConverterFactoryProvider,
                provideCoroutineCallAdapterFactoryProvider));
    // Unlike the three services above, the camera cloud service gets no Gson converter factory,
    // only the client and the call adapter.
    this.provideApiCameraCloudServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiCameraCloudServiceFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideCoroutineCallAdapterFactoryProvider));
    // Comes from apiModule alone, with no other providers. It is consumed only by the cloud
    // repository.
    this.provideAmazonSNSClientProvider =
        DoubleCheck.provider(ApiModule_ProvideAmazonSNSClientFactory.create(builder.apiModule));
    this.provideContentResolverProvider =
        DoubleCheck.provider(AppModule_ProvideContentResolverFactory.create(builder.appModule));
    // The cache repository reads and writes through the ContentResolver and uses the shared Gson.
    this.cacheRepositoryImplProvider =
        CacheRepositoryImpl_Factory.create(provideContentResolverProvider, provideGsonProvider);
    // Wrapping the implementation in the module factory and DoubleCheck makes one CacheRepository.
    // It serves cacheRepository(), the cloud repository and all nine DB use cases.
    this.provideCacheDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideCacheDataSourceFactory.create(
                builder.appModule, cacheRepositoryImplProvider));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
    // Preferences are backed by the single SharedPreferences from appModule.
    this.preferenceRepositoryImplProvider =
        PreferenceRepositoryImpl_Factory.create(provideSharedPreferencesProvider);
    // The one PreferenceRepository is shared by preferenceRepository(), the cloud and firmware
    // repositories, the cache manager and every BaseActivity injection.
    this.provideAppPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferenceFactory.create(
                builder.appModule, preferenceRepositoryImplProvider));
    this.provideStringBuilderProvider =
        ApiModule_ProvideStringBuilderFactory.create(builder.apiModule);
    // CloudRepositoryImpl receives nine providers. These are the four Retrofit-style services
    // except the device service, the SNS client, the cache and preference repositories, Gson and
    // the uncached string builder provider.
    this.cloudRepositoryImplProvider =
        CloudRepositoryImpl_Factory.create(
            provideApiCloudCoroutinesServiceProvider,
            provideApiPortalServiceProvider,
            provideApiTestServiceProvider,
            provideApiCameraCloudServiceProvider,
            provideAmazonSNSClientProvider,
            provideCacheDataSourceProvider,
            provideAppPreferenceProvider,
            provideGsonProvider,
            provideStringBuilderProvider);
    // This provider backs cloudRepository(), every API use case and the schedule service
    // injection. All of them see the same CloudRepository.
    this.provideAuthDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAuthDataSourceFactory.create(
                builder.appModule, cloudRepositoryImplProvider));
    // ProvisionRepository comes from appModule with no provider inputs, so nothing else in this
    // graph feeds it.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideDataRepositoryFactory.create(builder.appModule));
    // The device service shares the OkHttpClient and call adapter but, like the camera cloud
    // service, gets no Gson converter factory.
    this.provideApiDeviceServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiDeviceServiceFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideCoroutineCallAdapterFactoryProvider));
    // The firmware repository combines the device service with preferences. It is the only
    // consumer of the device service here.
    this.firmwareRepositoryImplProvider =
        FirmwareRepositoryImpl_Factory.create(
            provideApiDeviceServiceProvider, provideAppPreferenceProvider);
    this.provideFirmwareRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideFirmwareRepositoryFactory.create(
                builder.appModule, firmwareRepositoryImplProvider));
    // ConnectivityManager and WifiManager are cached system services that are only used to build
    // the network receiver.
    this.provideConnectivityManagerProvider =
        DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory.create(builder.appModule));
    this.provideWifiManagerProvider =
        DoubleCheck.provider(AppModule_ProvideWifiManagerFactory.create(builder.appModule));
    this.networkReceiverImplProvider =
        NetworkReceiverImpl_Factory.create(
            provideConnectivityManagerProvider, provideWifiManagerProvider);
    // The single NetworkReceiver serves networkReceiver() and the cache manager.
    this.provideNetworkConnectionProvider =
        DoubleCheck.provider(
            AppModule_ProvideNetworkConnectionFactory.create(builder.appModule, networkReceiverImplProvider));
    // The single EventReceiver is shared by eventReceiver(), the cache manager and the schedule
    // service injection.
    this.provideEventReceiverProvider =
        DoubleCheck.provider(AppModule_ProvideEventReceiverFactory.create(builder.appModule));
    // All ten API use cases from here on depend only on the cloud repository provider, which must
    // already be assigned.
    this.fullDataUseCaseImplProvider =
        FullDataUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideFullDataUseCaseProvider =
        UseCaseModule_ProvideFullDataUseCaseFactory.create(
            builder.useCaseModule, fullDataUseCaseImplProvider);
    this.metersInfoUseCaseImplProvider =
        MetersInfoUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideMetersInfoUseCaseProvider =
        UseCaseModule_ProvideMetersInfoUseCaseFactory.create(
            builder.useCaseModule, metersInfoUseCaseImplProvider);
    this.thermostatUseCaseImplProvider =
        ThermostatUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideThermostatUseCaseProvider =
        UseCaseModule_ProvideThermostatUseCaseFactory.create(
            builder.useCaseModule, thermostatUseCaseImplProvider);
    this.waterHeaterUseCaseImplProvider =
        WaterHeaterUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideWaterHeaterUseCaseProvider =
        UseCaseModule_ProvideWaterHeaterUseCaseFactory.create(
            builder.useCaseModule, waterHeaterUseCaseImplProvider);
    this.eVChargerUseCaseImplProvider =
        EVChargerUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideEVChargerUseCaseProvider =
        UseCaseModule_ProvideEVChargerUseCaseFactory.create(
            builder.useCaseModule, eVChargerUseCaseImplProvider);
    this.poolPumpUseCaseImplProvider =
        PoolPumpUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.providePoolPumpUseCaseProvider =
        UseCaseModule_ProvidePoolPumpUseCaseFactory.create(
            builder.useCaseModule, poolPumpUseCaseImplProvider);
    this.skySnapUseCaseImplProvider =
        SkySnapUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideSkySnapUseCaseProvider =
        UseCaseModule_ProvideSkySnapUseCaseFactory.create(
            builder.useCaseModule, skySnapUseCaseImplProvider);
    this.cameraPresetsUseCaseImplProvider =
        CameraPresetsUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.providePresetsUseCaseProvider =
        UseCaseModule_ProvidePresetsUseCaseFactory.create(
            builder.useCaseModule, cameraPresetsUseCaseImplProvider);
    this.metersDataUseCaseImplProvider =
        MetersDataUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideMetersDataUseCaseProvider =
        UseCaseModule_ProvideMetersDataUseCaseFactory.create(
            builder.useCaseModule, metersDataUseCaseImplProvider);
    this.deviceVersionUseCaseImplProvider =
        DeviceVersionUseCaseImpl_Factory.create(provideAuthDataSourceProvider);
    this.provideGetDeviceVersionUseCaseProvider =
        UseCaseModule_ProvideGetDeviceVersionUseCaseFactory.create(
            builder.useCaseModule, deviceVersionUseCaseImplProvider);
    // All nine DB use cases from here on depend only on the cache repository provider, which was
    // assigned earlier in this method.
    this.dBGroupsUseCaseImplProvider =
        DBGroupsUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBGroupsUseCaseProvider =
        DBUseCaseModule_ProvideDBGroupsUseCaseFactory.create(
            builder.dBUseCaseModule, dBGroupsUseCaseImplProvider);
    this.dBThermostatUseCaseImplProvider =
        DBThermostatUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBThermostatUseCaseProvider =
        DBUseCaseModule_ProvideDBThermostatUseCaseFactory.create(
            builder.dBUseCaseModule, dBThermostatUseCaseImplProvider);
    this.dBWaterHeaterUseCaseImplProvider =
        DBWaterHeaterUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBWaterHeaterProvider =
        DBUseCaseModule_ProvideDBWaterHeaterFactory.create(
            builder.dBUseCaseModule, dBWaterHeaterUseCaseImplProvider);
    this.dBPoolPumpUseCaseImplProvider =
        DBPoolPumpUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBPoolPumpUseCaseProvider =
        DBUseCaseModule_ProvideDBPoolPumpUseCaseFactory.create(
            builder.dBUseCaseModule, dBPoolPumpUseCaseImplProvider);
    this.dBEVChargerUseCaseImplProvider =
        DBEVChargerUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBEVChargerUseCaseProvider =
        DBUseCaseModule_ProvideDBEVChargerUseCaseFactory.create(
            builder.dBUseCaseModule, dBEVChargerUseCaseImplProvider);
    this.dBSkySnapUseCaseImplProvider =
        DBSkySnapUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBSkySnapUseCaseProvider =
        DBUseCaseModule_ProvideDBSkySnapUseCaseFactory.create(
            builder.dBUseCaseModule, dBSkySnapUseCaseImplProvider);
    this.dBCameraUseCaseImplProvider =
        DBCameraUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBCameraUseCaseProvider =
        DBUseCaseModule_ProvideDBCameraUseCaseFactory.create(
            builder.dBUseCaseModule, dBCameraUseCaseImplProvider);
    this.dBMeterUseCaseImplProvider =
        DBMeterUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBMeterUseCaseProvider =
        DBUseCaseModule_ProvideDBMeterUseCaseFactory.create(
            builder.dBUseCaseModule, dBMeterUseCaseImplProvider);
    this.dBDeviceUseCaseImplProvider =
        DBDeviceUseCaseImpl_Factory.create(provideCacheDataSourceProvider);
    this.provideDBDeviceUseCaseProvider =
        DBUseCaseModule_ProvideDBDeviceUseCaseFactory.create(
            builder.dBUseCaseModule, dBDeviceUseCaseImplProvider);
    // Assigned last because it needs every use case provider above. If a new use case is added to
    // the cache manager, its fields must be assigned before this line.
    this.provideCacheManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideCacheManagerFactory.create(
                builder.appModule,
                provideEventReceiverProvider,
                provideNetworkConnectionProvider,
                provideAppPreferenceProvider,
                provideFullDataUseCaseProvider,
                provideMetersInfoUseCaseProvider,
                provideThermostatUseCaseProvider,
                provideWaterHeaterUseCaseProvider,
                provideEVChargerUseCaseProvider,
                providePoolPumpUseCaseProvider,
                provideSkySnapUseCaseProvider,
                providePresetsUseCaseProvider,
                provideMetersDataUseCaseProvider,
                provideGetDeviceVersionUseCaseProvider,
                provideDBGroupsUseCaseProvider,
                provideDBThermostatUseCaseProvider,
                provideDBWaterHeaterProvider,
                provideDBPoolPumpUseCaseProvider,
                provideDBEVChargerUseCaseProvider,
                provideDBSkySnapUseCaseProvider,
                provideDBCameraUseCaseProvider,
                provideDBMeterUseCaseProvider,
                provideDBDeviceUseCaseProvider));
  }

  /**
   * Each accessor calls get on a cached provider, so repeated calls return the same instance. The
   * first call triggers construction of that object and whatever it depends on.
   */
  @Override
  public Application app() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public CloudRepository cloudRepository() {
    return provideAuthDataSourceProvider.get();
  }

  @Override
  public CacheRepository cacheRepository() {
    return provideCacheDataSourceProvider.get();
  }

  @Override
  public PreferenceRepository preferenceRepository() {
    return provideAppPreferenceProvider.get();
  }

  /**
   * Returns the ProvisionRepository built by appModule. No other provider in this component uses
   * it.
   */
  @Override
  public ProvisionRepository provisionRepository() {
    return provideDataRepositoryProvider.get();
  }

  @Override
  public FirmwareRepository firmwareRepository() {
    return provideFirmwareRepositoryProvider.get();
  }

  @Override
  public NetworkReceiver networkReceiver() {
    return provideNetworkConnectionProvider.get();
  }

  @Override
  public EventReceiver eventReceiver() {
    return provideEventReceiverProvider.get();
  }

  @Override
  public CacheManager cacheManager() {
    return provideCacheManagerProvider.get();
  }

  /**
   * No members are set for the application, so this call has no effect on it.
   */
  @Override
  public void inject(SCNApplication app) {}

  /**
   * Likewise, no members are set for the content provider.
   */
  @Override
  public void inject(SCNContentProvider contentProvider) {}

  /**
   * Delegates to injectBaseActivity, which sets only the preference repository.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(SendScheduleByDaysService sendScheduleByDaysService) {
    injectSendScheduleByDaysService(sendScheduleByDaysService);
  }

  /**
   * Passes the shared preference repository into the activity and returns the same instance it was
   * given.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPreference(instance, provideAppPreferenceProvider.get());
    return instance;
  }

  /**
   * Sets the service's cloud repository and event receiver, both shared single instances. Calling
   * it again reassigns the same objects.
   */
  private SendScheduleByDaysService injectSendScheduleByDaysService(
      SendScheduleByDaysService instance) {
    SendScheduleByDaysService_MembersInjector.injectCloudRepository(
        instance, provideAuthDataSourceProvider.get());
    SendScheduleByDaysService_MembersInjector.injectEventReceiver(
        instance, provideEventReceiverProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component is built. Each setter replaces any module set
   * earlier, and none of them may be null.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private UseCaseModule useCaseModule;

    private DBUseCaseModule dBUseCaseModule;

    private Builder() {}

    /**
     * Checks appModule, then apiModule. A missing one throws IllegalStateException naming that
     * module's canonical class name. UseCaseModule and DBUseCaseModule are created with their
     * no-argument constructors when unset. Calling build again returns a separate component with
     * its own single instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(
            ApiModule.class.getCanonicalName() + " must be set");
      }
      if (useCaseModule == null) {
        // The default module is stored back on the Builder, so a later build reuses this same
        // instance unless a setter replaces it.
        this.useCaseModule = new UseCaseModule();
      }
      if (dBUseCaseModule == null) {
        this.dBUseCaseModule = new DBUseCaseModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional; when it is never called, build falls back to a new UseCaseModule.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Optional; when it is never called, build falls back to a new DBUseCaseModule.
     */
    public Builder dBUseCaseModule(DBUseCaseModule dBUseCaseModule) {
      this.dBUseCaseModule = Preconditions.checkNotNull(dBUseCaseModule);
      return this;
    }
  }
}
