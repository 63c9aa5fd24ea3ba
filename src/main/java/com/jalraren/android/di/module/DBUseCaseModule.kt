/*
 * Binds each database use-case interface to its implementation class for Dagger, so consumers ask
 * for the interface type while Dagger builds the Impl from that class's own dependencies. Every
 * provider returns its injected argument unchanged, and the module holds no state and needs no
 * order of calls. It declares ten bindings: eight per device kind, plus one for groups and one for
 * the cache.
 */
package com.jalraren.android.di.module

import com.jalraren.android.domain.interactor.db.DBCacheUseCase
import com.jalraren.android.domain.interactor.db.DBCacheUseCaseImpl
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCaseImpl
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCaseImpl
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCaseImpl

import dagger.Module
import dagger.Provides

/**
 * When this module is installed in a component, Dagger must be able to construct every Impl
 * parameter type, and a missing binding fails the build rather than failing at run time.
 */
@Module
class DBUseCaseModule {

    /**
     * The provider is unscoped, so Dagger calls it on every request for this interface; whether
     * the returned Impl is shared depends on that class's own scope.
     */
    @Provides fun provideDBDeviceUseCase(useCase: DBDeviceUseCaseImpl): DBDeviceUseCase { return useCase }
    @Provides fun provideDBCameraUseCase(useCase: DBCameraUseCaseImpl): DBCameraUseCase { return useCase }
    @Provides fun provideDBEVChargerUseCase(useCase: DBEVChargerUseCaseImpl): DBEVChargerUseCase { return useCase }
    @Provides fun provideDBMeterUseCase(useCase: DBMeterUseCaseImpl): DBMeterUseCase { return useCase }
    @Provides fun provideDBPoolPumpUseCase(useCase: DBPoolPumpUseCaseImpl): DBPoolPumpUseCase { return useCase }
    @Provides fun provideDBSkySnapUseCase(useCase: DBSkySnapUseCaseImpl): DBSkySnapUseCase { return useCase }
    @Provides fun provideDBThermostatUseCase(useCase: DBThermostatUseCaseImpl): DBThermostatUseCase { return useCase }
    /**
     * Dagger matches bindings by return type, not by method name, so this name differs from its
     * neighbours without affecting injection.
     */
    @Provides fun provideDBWaterHeater(useCase: DBWaterHeaterUseCaseImpl): DBWaterHeaterUseCase { return useCase }

    @Provides fun provideDBGroupsUseCase(useCase: DBGroupsUseCaseImpl): DBGroupsUseCase { return useCase }
    @Provides fun provideDBCacheUseCase(useCase: DBCacheUseCaseImpl): DBCacheUseCase { return useCase }
}
