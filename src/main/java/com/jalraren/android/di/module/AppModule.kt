/*
 * Binds the app-wide singletons. It exposes the application and maps repository and receiver
 * interfaces to implementation classes that Dagger builds and passes in. It builds a few objects
 * itself: ProvisionRepositoryImpl and EventReceiverImpl with no arguments, and CacheManagerImpl
 * from the two receivers, the preference repository and nineteen use cases. It also hands out
 * platform objects taken from the application: the ContentResolver, a private SharedPreferences
 * file, and the connectivity and Wi-Fi managers.
 */
package com.jalraren.android.di.module

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences

import com.jalraren.android.SCNApplication
import com.jalraren.android.domain.interactor.api.all.FullDataUseCase
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCase
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCase
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCase
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.event.EventReceiverImpl
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.receiver.network.NetworkReceiverImpl
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.repository.cache.CacheRepositoryImpl
import com.jalraren.android.repository.cache.manager.CacheManager
import com.jalraren.android.repository.cache.manager.CacheManagerImpl
import com.jalraren.android.repository.cloud.CloudRepository
import com.jalraren.android.repository.cloud.CloudRepositoryImpl
import com.jalraren.android.repository.firmware.FirmwareRepository
import com.jalraren.android.repository.firmware.FirmwareRepositoryImpl
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.preference.PreferenceRepositoryImpl
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.repository.provision.ProvisionRepositoryImpl
import com.jalraren.android.util.WifiUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule (private val app: SCNApplication) {

    companion object{
        /**
         * Name of the SharedPreferences file; changing it opens a different file, so values
         * already stored under the old name are no longer read.
         */
        private const val PREFERENCE_NAME = "SCN_SETUP_Application_Preferences"
    }

    @Provides
    @Singleton
    fun provideApplicationContext(): Application = app

    @Provides
    @Singleton
    fun provideAppPreference(preferenceRepository: PreferenceRepositoryImpl): PreferenceRepository = preferenceRepository

    @Provides
    @Singleton
    fun provideAuthDataSource(cloudRepository: CloudRepositoryImpl): CloudRepository = cloudRepository

    @Provides
    @Singleton
    fun provideCacheDataSource(cacheRepository: CacheRepositoryImpl): CacheRepository = cacheRepository

    @Provides
    @Singleton
    fun provideDataRepository(): ProvisionRepository = ProvisionRepositoryImpl()

    @Provides
    @Singleton
    fun provideFirmwareRepository(firmwareRepository: FirmwareRepositoryImpl): FirmwareRepository = firmwareRepository

    @Provides
    @Singleton
    fun provideCacheManager(eventReceiver: EventReceiver, networkReceiver: NetworkReceiver, preference: PreferenceRepository,
                            fullDataUseCase: FullDataUseCase, metersInfoUseCase: MetersInfoUseCase, thermostatUseCase: ThermostatUseCase,
                            waterHeaterUseCase: WaterHeaterUseCase, evChargerUseCase: EVChargerUseCase,
                            poolPumpUseCase: PoolPumpUseCase, skySnapUseCase: SkySnapUseCase, cameraPresetsUseCase: CameraPresetsUseCase,
                            metersDataUseCase: MetersDataUseCase, deviceVersionUseCase: DeviceVersionUseCase, dbGroupsUseCase: DBGroupsUseCase,
                            dbThermostatUseCase: DBThermostatUseCase, dbWaterHeaterUseCase: DBWaterHeaterUseCase,
                            dbPoolPumpUseCase: DBPoolPumpUseCase, dbEVChargerUseCase: DBEVChargerUseCase,
                            dbSkySnapUseCase: DBSkySnapUseCase, dbCameraUseCase: DBCameraUseCase, dbMeterUseCase: DBMeterUseCase,
                            dbDeviceUseCase: DBDeviceUseCase): CacheManager =
        CacheManagerImpl(eventReceiver, networkReceiver, preference, fullDataUseCase, metersInfoUseCase, thermostatUseCase, waterHeaterUseCase,
            evChargerUseCase, poolPumpUseCase, skySnapUseCase, cameraPresetsUseCase, metersDataUseCase, deviceVersionUseCase, dbGroupsUseCase,
            dbThermostatUseCase, dbWaterHeaterUseCase, dbPoolPumpUseCase, dbEVChargerUseCase, dbSkySnapUseCase, dbCameraUseCase, dbMeterUseCase,
            dbDeviceUseCase)

    @Provides
    @Singleton
    fun provideNetworkConnection(networkReceiver: NetworkReceiverImpl): NetworkReceiver = networkReceiver

    @Provides
    @Singleton
    fun provideEventReceiver(): EventReceiver = EventReceiverImpl()

    @Provides
    @Singleton
    fun provideContentResolver(): ContentResolver {
        // The application's ContentResolver, so it is not tied to any activity's lifetime.
        val contentResolver = app.contentResolver
        return contentResolver
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences {
         // MODE_PRIVATE keeps the file readable only by this app; the same name always returns the
         // same preferences file.
         var sharedPreferences = app.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
        return sharedPreferences
    }

@Provides
    @Singleton
    fun provideConnectivityManager() = WifiUtils.getConnectivityManager(app)
        @Provides
    @Singleton
    fun provideWifiManager() = WifiUtils.getWifiManager(app)


}
