/*
 * Builds the CacheManager from AppModule.provideCacheManager, which takes 22 collaborators: an
 * event receiver, a network receiver, the preference repository, ten use cases from the api
 * interactor packages and nine from the db interactor packages. The factory holds a provider for
 * each and resolves none of them until get() or the static provideInstance is called. At that
 * point all 22 are fetched in one pass and handed to proxyProvideCacheManager, which calls the
 * module and null-checks the result. The same parameter order runs through the constructor,
 * provideInstance, create and the proxy, and each forwards its arguments by position.
 */
package com.jalraren.android.di.module;

import com.jalraren.android.domain.interactor.api.all.FullDataUseCase;
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCase;
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase;
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCase;
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase;
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCase;
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase;
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase;
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase;
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase;
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase;
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase;
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase;
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase;
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase;
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase;
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase;
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase;
import com.jalraren.android.receiver.event.EventReceiver;
import com.jalraren.android.receiver.network.NetworkReceiver;
import com.jalraren.android.repository.cache.manager.CacheManager;
import com.jalraren.android.repository.preference.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every dependency is held as a Provider rather than an instance, so building this factory never
 * builds a CacheManager or any of its collaborators. The cost of all 22 lookups is paid again on
 * each get().
 */
public final class AppModule_ProvideCacheManagerFactory implements Factory<CacheManager> {
  /**
   * The module's provideCacheManager does the actual construction; this factory adds only the
   * dependency lookup and the null check.
   */
  private final AppModule module;

  /**
   * Provider for the EventReceiver, the first collaborator passed to the module.
   */
  private final Provider<EventReceiver> eventReceiverProvider;

  /**
   * Provider for the NetworkReceiver, passed second.
   */
  private final Provider<NetworkReceiver> networkReceiverProvider;

  /**
   * Provider for the third argument. It asks for the interface type PreferenceRepository, not an
   * implementation, so it resolves through whatever binding the graph has for that interface.
   */
  private final Provider<PreferenceRepository> preferenceProvider;

  /**
   * First of the ten providers for use cases from the api interactor packages; these take
   * positions four to thirteen in every argument list.
   */
  private final Provider<FullDataUseCase> fullDataUseCaseProvider;

  private final Provider<MetersInfoUseCase> metersInfoUseCaseProvider;

  private final Provider<ThermostatUseCase> thermostatUseCaseProvider;

  private final Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider;

  private final Provider<EVChargerUseCase> evChargerUseCaseProvider;

  private final Provider<PoolPumpUseCase> poolPumpUseCaseProvider;

  private final Provider<SkySnapUseCase> skySnapUseCaseProvider;

  private final Provider<CameraPresetsUseCase> cameraPresetsUseCaseProvider;

  private final Provider<MetersDataUseCase> metersDataUseCaseProvider;

  /**
   * Last of the api-package providers, at position thirteen; the db group starts at the next
   * position.
   */
  private final Provider<DeviceVersionUseCase> deviceVersionUseCaseProvider;

  /**
   * First of the nine providers for use cases from the db interactor packages, at positions
   * fourteen to twenty-two.
   */
  private final Provider<DBGroupsUseCase> dbGroupsUseCaseProvider;

  private final Provider<DBThermostatUseCase> dbThermostatUseCaseProvider;

  private final Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider;

  private final Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider;

  private final Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider;

  private final Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider;

  private final Provider<DBCameraUseCase> dbCameraUseCaseProvider;

  private final Provider<DBMeterUseCase> dbMeterUseCaseProvider;

  /**
   * Last provider in the order; DBDeviceUseCase is the final argument to the module method.
   */
  private final Provider<DBDeviceUseCase> dbDeviceUseCaseProvider;

  /**
   * Stores the module and the 22 providers without calling any of them. All 22 dependency types
   * are distinct, so passing them in the wrong order is rejected by Java's type checking instead
   * of silently mixing up collaborators.
   */
  public AppModule_ProvideCacheManagerFactory(AppModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<FullDataUseCase> fullDataUseCaseProvider,
      Provider<MetersInfoUseCase> metersInfoUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider,
      Provider<CameraPresetsUseCase> cameraPresetsUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider,
      Provider<DeviceVersionUseCase> deviceVersionUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    // A null provider is stored as is and fails only when get() calls it, with a
    // NullPointerException.
    this.module = module;
    // Each assignment pairs a parameter with the field of the same name; get() passes the fields
    // back out in this same order.
    this.eventReceiverProvider = eventReceiverProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.preferenceProvider = preferenceProvider;
    this.fullDataUseCaseProvider = fullDataUseCaseProvider;
    this.metersInfoUseCaseProvider = metersInfoUseCaseProvider;
    this.thermostatUseCaseProvider = thermostatUseCaseProvider;
    this.waterHeaterUseCaseProvider = waterHeaterUseCaseProvider;
    this.evChargerUseCaseProvider = evChargerUseCaseProvider;
    this.poolPumpUseCaseProvider = poolPumpUseCaseProvider;
    this.skySnapUseCaseProvider = skySnapUseCaseProvider;
    this.cameraPresetsUseCaseProvider = cameraPresetsUseCaseProvider;
    this.metersDataUseCaseProvider = metersDataUseCaseProvider;
    this.deviceVersionUseCaseProvider = deviceVersionUseCaseProvider;
    this.dbGroupsUseCaseProvider = dbGroupsUseCaseProvider;
    this.dbThermostatUseCaseProvider = dbThermostatUseCaseProvider;
    this.dbWaterHeaterUseCaseProvider = dbWaterHeaterUseCaseProvider;
    this.dbPoolPumpUseCaseProvider = dbPoolPumpUseCaseProvider;
    this.dbEVChargerUseCaseProvider = dbEVChargerUseCaseProvider;
    this.dbSkySnapUseCaseProvider = dbSkySnapUseCaseProvider;
    this.dbCameraUseCaseProvider = dbCameraUseCaseProvider;
    this.dbMeterUseCaseProvider = dbMeterUseCaseProvider;
    this.dbDeviceUseCaseProvider = dbDeviceUseCaseProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored fields, so the instance path and the
   * static path share one body. Nothing is cached, so each call yields whatever the module returns
   * for freshly resolved dependencies.
   */
  @Override
  public CacheManager get() {
    return provideInstance(module, eventReceiverProvider, networkReceiverProvider, preferenceProvider, fullDataUseCaseProvider, metersInfoUseCaseProvider, thermostatUseCaseProvider, waterHeaterUseCaseProvider, evChargerUseCaseProvider, poolPumpUseCaseProvider, skySnapUseCaseProvider, cameraPresetsUseCaseProvider, metersDataUseCaseProvider, deviceVersionUseCaseProvider, dbGroupsUseCaseProvider, dbThermostatUseCaseProvider, dbWaterHeaterUseCaseProvider, dbPoolPumpUseCaseProvider, dbEVChargerUseCaseProvider, dbSkySnapUseCaseProvider, dbCameraUseCaseProvider, dbMeterUseCaseProvider, dbDeviceUseCaseProvider);
  }

  /**
   * Resolves every provider from left to right, because Java evaluates method arguments in that
   * order: EventReceiver is obtained first and DBDeviceUseCase last. If any provider throws, the
   * providers after it are not called and the module method is never reached.
   */
  public static CacheManager provideInstance(AppModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<FullDataUseCase> fullDataUseCaseProvider,
      Provider<MetersInfoUseCase> metersInfoUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider,
      Provider<CameraPresetsUseCase> cameraPresetsUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider,
      Provider<DeviceVersionUseCase> deviceVersionUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    // All 22 get() calls finish before the module sees any argument, so the module receives only
    // resolved instances and never a Provider.
    return proxyProvideCacheManager(module, eventReceiverProvider.get(), networkReceiverProvider.get(), preferenceProvider.get(), fullDataUseCaseProvider.get(), metersInfoUseCaseProvider.get(), thermostatUseCaseProvider.get(), waterHeaterUseCaseProvider.get(), evChargerUseCaseProvider.get(), poolPumpUseCaseProvider.get(), skySnapUseCaseProvider.get(), cameraPresetsUseCaseProvider.get(), metersDataUseCaseProvider.get(), deviceVersionUseCaseProvider.get(), dbGroupsUseCaseProvider.get(), dbThermostatUseCaseProvider.get(), dbWaterHeaterUseCaseProvider.get(), dbPoolPumpUseCaseProvider.get(), dbEVChargerUseCaseProvider.get(), dbSkySnapUseCaseProvider.get(), dbCameraUseCaseProvider.get(), dbMeterUseCaseProvider.get(), dbDeviceUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter list; it resolves nothing, so no
   * collaborator is built when it runs.
   */
  public static AppModule_ProvideCacheManagerFactory create(AppModule module,
      Provider<EventReceiver> eventReceiverProvider,
      Provider<NetworkReceiver> networkReceiverProvider,
      Provider<PreferenceRepository> preferenceProvider,
      Provider<FullDataUseCase> fullDataUseCaseProvider,
      Provider<MetersInfoUseCase> metersInfoUseCaseProvider,
      Provider<ThermostatUseCase> thermostatUseCaseProvider,
      Provider<WaterHeaterUseCase> waterHeaterUseCaseProvider,
      Provider<EVChargerUseCase> evChargerUseCaseProvider,
      Provider<PoolPumpUseCase> poolPumpUseCaseProvider,
      Provider<SkySnapUseCase> skySnapUseCaseProvider,
      Provider<CameraPresetsUseCase> cameraPresetsUseCaseProvider,
      Provider<MetersDataUseCase> metersDataUseCaseProvider,
      Provider<DeviceVersionUseCase> deviceVersionUseCaseProvider,
      Provider<DBGroupsUseCase> dbGroupsUseCaseProvider,
      Provider<DBThermostatUseCase> dbThermostatUseCaseProvider,
      Provider<DBWaterHeaterUseCase> dbWaterHeaterUseCaseProvider,
      Provider<DBPoolPumpUseCase> dbPoolPumpUseCaseProvider,
      Provider<DBEVChargerUseCase> dbEVChargerUseCaseProvider,
      Provider<DBSkySnapUseCase> dbSkySnapUseCaseProvider,
      Provider<DBCameraUseCase> dbCameraUseCaseProvider,
      Provider<DBMeterUseCase> dbMeterUseCaseProvider,
      Provider<DBDeviceUseCase> dbDeviceUseCaseProvider) {
    return new AppModule_ProvideCacheManagerFactory(module, eventReceiverProvider, networkReceiverProvider, preferenceProvider, fullDataUseCaseProvider, metersInfoUseCaseProvider, thermostatUseCaseProvider, waterHeaterUseCaseProvider, evChargerUseCaseProvider, poolPumpUseCaseProvider, skySnapUseCaseProvider, cameraPresetsUseCaseProvider, metersDataUseCaseProvider, deviceVersionUseCaseProvider, dbGroupsUseCaseProvider, dbThermostatUseCaseProvider, dbWaterHeaterUseCaseProvider, dbPoolPumpUseCaseProvider, dbEVChargerUseCaseProvider, dbSkySnapUseCaseProvider, dbCameraUseCaseProvider, dbMeterUseCaseProvider, dbDeviceUseCaseProvider);
  }

  /**
   * Takes instances that are already resolved, so a caller holding all 22 collaborators can build
   * a CacheManager through the module with the same null check and no Provider. The arguments
   * arrive in the field order, EventReceiver first and DBDeviceUseCase last.
   */
  public static CacheManager proxyProvideCacheManager(AppModule instance,
      EventReceiver eventReceiver, NetworkReceiver networkReceiver,
      PreferenceRepository preference, FullDataUseCase fullDataUseCase,
      MetersInfoUseCase metersInfoUseCase, ThermostatUseCase thermostatUseCase,
      WaterHeaterUseCase waterHeaterUseCase, EVChargerUseCase evChargerUseCase,
      PoolPumpUseCase poolPumpUseCase, SkySnapUseCase skySnapUseCase,
      CameraPresetsUseCase cameraPresetsUseCase, MetersDataUseCase metersDataUseCase,
      DeviceVersionUseCase deviceVersionUseCase, DBGroupsUseCase dbGroupsUseCase,
      DBThermostatUseCase dbThermostatUseCase, DBWaterHeaterUseCase dbWaterHeaterUseCase,
      DBPoolPumpUseCase dbPoolPumpUseCase, DBEVChargerUseCase dbEVChargerUseCase,
      DBSkySnapUseCase dbSkySnapUseCase, DBCameraUseCase dbCameraUseCase,
      DBMeterUseCase dbMeterUseCase, DBDeviceUseCase dbDeviceUseCase) {
    // Preconditions.checkNotNull returns the module's value unchanged when it is non-null and
    // otherwise throws a NullPointerException with this message. A CacheManager obtained from this
    // factory is therefore never null.
    return Preconditions.checkNotNull(instance.provideCacheManager(eventReceiver, networkReceiver, preference, fullDataUseCase, metersInfoUseCase, thermostatUseCase, waterHeaterUseCase, evChargerUseCase, poolPumpUseCase, skySnapUseCase, cameraPresetsUseCase, metersDataUseCase, deviceVersionUseCase, dbGroupsUseCase, dbThermostatUseCase, dbWaterHeaterUseCase, dbPoolPumpUseCase, dbEVChargerUseCase, dbSkySnapUseCase, dbCameraUseCase, dbMeterUseCase, dbDeviceUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
