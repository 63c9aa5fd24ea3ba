package com.jalraren.android.repository.cache.manager

import androidx.lifecycle.Observer
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.login.ApiFullData
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.device.DevicesType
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
import com.jalraren.android.extension.logE
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.util.CacheTimer
import com.jalraren.android.util.IdsUtils
import com.jalraren.android.util.IdsUtils.BaseInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Refreshes the local database from the API on timer ticks, on events and on demand. All work runs
 * in this object's own coroutine scope.
 */
class CacheManagerImpl(
    private val eventReceiver: EventReceiver,
    private val networkReceiver: NetworkReceiver,

    private val preference: PreferenceRepository,

    private val fullDataUseCase: FullDataUseCase,
    private val metersInfoUseCase: MetersInfoUseCase,

    private val thermostatUseCase: ThermostatUseCase,
    private val waterHeaterUseCase: WaterHeaterUseCase,
    private val evChargerUseCase: EVChargerUseCase,
    private val poolPumpUseCase: PoolPumpUseCase,
    private val skySnapUseCase: SkySnapUseCase,
    private val cameraPresetsUseCase: CameraPresetsUseCase,

    private val metersDataUseCase: MetersDataUseCase,
    private val deviceVersionUseCase: DeviceVersionUseCase,
    private val dbGroupsUseCase: DBGroupsUseCase,

    private val dbThermostatUseCase: DBThermostatUseCase,
    private val dbWaterHeaterUseCase: DBWaterHeaterUseCase,
    private val dbPoolPumpUseCase: DBPoolPumpUseCase,
    private val dbEVChargerUseCase: DBEVChargerUseCase,
    private val dbSkySnapUseCase: DBSkySnapUseCase,
    private val dbCameraUseCase: DBCameraUseCase,
    private val dbMeterUseCase: DBMeterUseCase,
    private val dbDeviceUseCase: DBDeviceUseCase
) : CacheManager, CoroutineScope {

    companion object {
        private const val TAG = "CACHE_MANAGER"

        private const val ERROR_UPDATE_FULL_DATA = "error update full data"
        private const val ERROR_UPDATE_SHORT_DATA = "error update short data"
        private const val ERROR_UPDATE_GROUPS = "error update groups"
        private const val ERROR_UPDATE_VERSION_DATA = "error update version data"
        private const val ERROR_UPDATE_BY_TYPE = "error update by type"
        private const val ERROR_UPDATE_CACHE_BY_FULL_DATA = "error update cache by full data"
        private const val ERROR_UPDATE_CACHE_BY_VERSION_DATA = "error update cache by version data"
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings or the scope.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }
    /**
     * Work runs on the main dispatcher, so any blocking inside these calls would block the UI
     * thread.
     */
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }

    /**
     * The timer calls updateData on each tick.
     */
    private val cacheTimer: CacheTimer by lazy { CacheTimer(this) { updateData() } }

    private val observerResetTimer = Observer<Int> {
        // Stops every running update before restarting the timer with the emitted value, so no
        // stale pass finishes after the reset.
        coroutineContext.cancelChildren(CancellationException())
        cacheTimer launch it
    }

    /**
     * Restarts the timer with 1 before an event-driven update, then updates at once.
     */
    private val observerUpdateData = Observer<Boolean> {
        cacheTimer launch 1
        updateData()
    }

    private var isRewriteShortData = true

    override fun init() {
        eventReceiver.resetTimerEvent.observeForever(observerResetTimer)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
        cacheTimer.init()
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so these observers must be removed here or
        // they keep this object reachable.
        eventReceiver.resetTimerEvent.removeObserver(observerResetTimer)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
        cacheTimer.close()
    }

    override fun updateByDeviceType(devicesType: DevicesType) {
        cacheTimer launch 1
        updateByType(devices = devicesType, refreshTime = false)
    }

    private fun updateData() {
        // With no network the update is skipped entirely. The next attempt comes from the timer or
        // an event.
        networkReceiver.takeIf { it.isAvailable() }
            ?.let { updateByType() }
    }

    private fun updateByType(
        devices: DevicesType = DevicesType.ALL,
        refreshTime: Boolean = true
    ) {
        // Cancels every coroutine still running in this scope, including writes launched by the
        // previous pass, so that an older fetch cannot overwrite the cache after a newer one.
        coroutineContext.cancelChildren()
        launch {
            try {
                val fullData = fullDataUseCase.getFullData()
                val metersInfo = metersInfoUseCase.getMetersInfo()
                // The resulting lists are indexed by device kind: 0 thermostats, 1 water heaters,
                // 2 EV chargers, 3 pool pumps, 4 SkySnaps, 5 cameras. The meters list uses only
                // index 0. Every method below relies on this order.
                val infoFullData = IdsUtils.getInfoFullData(fullData)
                val infoMetersData = IdsUtils.getInfoMetersData(metersInfo)
                // Device-type updates pass false, so lastUpdateTime changes only on a full
                // refresh.
                if (refreshTime) {
                    preference.lastUpdateTime = System.currentTimeMillis()
                }
                // Each of these four calls launches its own coroutine in this scope and returns at
                // once. They are siblings, not children of this block, and they interleave on the
                // main thread at suspension points.
                updateGroups(fullData)
                updateCacheByShortData(infoFullData, infoMetersData)
                updateFullData(devices, infoFullData, infoMetersData)
                updateVersionsData(devices, infoFullData)
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_BY_TYPE, e)
            }
        }
    }

    private fun updateFullData(devices: DevicesType,
                               infoFullData: List<BaseInfo>?,
                               infoMetersData: List<BaseInfo>?) {
        launch {
            try {
                val thermostats = thermostatUseCase.getThermostats(devices, infoFullData?.get(0)?.ids)
                val waterHeaters = waterHeaterUseCase.getWaterHeaters(devices, infoFullData?.get(1)?.ids)
                val evChargers = evChargerUseCase.getEVChargers(devices, infoFullData?.get(2)?.ids)
                val poolPumps = poolPumpUseCase.getPoolPumps(devices, infoFullData?.get(3)?.ids)
                val skySnaps = skySnapUseCase.getSkySnaps(devices, infoFullData?.get(4)?.ids)
                val cameras = cameraPresetsUseCase.getCamerasPresets(devices, infoFullData?.get(5)?.ids)
                val meters = metersDataUseCase.getMetersData(devices, infoMetersData?.get(0)?.ids)
                updateCacheByFullData(
                    infoFullData, infoMetersData,
                    thermostats, waterHeaters, evChargers, poolPumps, skySnaps, cameras, meters
                )
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_FULL_DATA, e)
            }
        }
    }

    private fun updateVersionsData(devices: DevicesType,
                                   infoFullData: List<BaseInfo>?) {
        launch {
            try {
                // The same use case serves all three kinds. Only thermostats, water heaters and EV
                // chargers (indices 0 to 2) get version data.
                val th = deviceVersionUseCase.getDevicesVersions(devices, infoFullData?.get(0)?.ids)
                val wh = deviceVersionUseCase.getDevicesVersions(devices, infoFullData?.get(1)?.ids)
                val ev = deviceVersionUseCase.getDevicesVersions(devices, infoFullData?.get(2)?.ids)
                updateCacheByVersionsData(th, wh, ev)
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_VERSION_DATA, e)
            }
        }
    }

    /**
     * Returns null and launches nothing when fullData is null.
     */
    private fun updateGroups(fullData: List<ApiFullData>?): Job? =
        fullData?.let {
            launch {
                try {
                    dbGroupsUseCase.rewriteGroups(it)
                } catch (e: SCNException) {
                    logE(TAG, ERROR_UPDATE_GROUPS, e)
                }
            }
        }

    private fun updateCacheByShortData(infoFullData: List<BaseInfo>?, infoMetersData: List<BaseInfo>?) {
        launch {
            try {
                infoFullData.takeIf { isRewriteShortData }
                    ?.let {
                        dbThermostatUseCase.rewriteThermostatsByShortData(it[0])
                        dbWaterHeaterUseCase.rewriteWaterHeatersByShortData(it[1])
                        dbEVChargerUseCase.rewriteEVChargersByShortData(it[2])
                        dbPoolPumpUseCase.rewritePoolPumpsByShortData(it[3])
                        dbSkySnapUseCase.rewriteSkySnapsByShortData(it[4])
                        dbCameraUseCase.rewriteCamerasByShortData(it[5])
                    }
                infoMetersData.takeIf { isRewriteShortData }
                    ?.let { dbMeterUseCase.rewriteMetersByShortData(it[0]) }
                // Short-data rewrites happen only on the first pass that gets this far. If an
                // SCNException is thrown earlier, the flag stays true and the next update retries.
                // The flag is cleared even when both lists are null.
                isRewriteShortData = false
                // This event fires on every pass, even when nothing was rewritten. Together with
                // the event in updateCacheByFullData, observers get two notifications per update.
                eventReceiver.onAfterUpdateDataEvent(infoFullData to infoMetersData)
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_SHORT_DATA, e)
            }
        }
    }

    private fun updateCacheByFullData(
        infoFullData: List<BaseInfo>?,
        infoMetersData: List<BaseInfo>?,

        thermostats: List<ApiThermostatEntity>?,
        waterHeaters: List<ApiWaterHeaterEntity>?,
        evChargers: List<ApiEVChargerEntity>?,
        poolPumps: List<ApiPoolPumpEntity>?,
        skySnaps: List<ApiSkySnapEntity>?,
        cameras: List<String>?,
        meters: List<ApiMeterEntity>?
    ) {
        launch {
            try {
                infoFullData?.let {
                    thermostats?.let { dbThermostatUseCase.rewriteThermostats(infoFullData[0], it) }
                    waterHeaters?.let { dbWaterHeaterUseCase.rewriteWaterHeaters(infoFullData[1], it) }
                    evChargers?.let { dbEVChargerUseCase.rewriteEVChargers(infoFullData[2], it) }
                    poolPumps?.let { dbPoolPumpUseCase.rewritePoolPumps(infoFullData[3], it) }
                    skySnaps?.let { dbSkySnapUseCase.rewriteSkySnaps(infoFullData[4], it) }
                    // Unlike the other device kinds, cameras always get their short data
                    // rewritten. This runs before the presets are applied, so the presets land on
                    // rows matching the current camera ids.
                    dbCameraUseCase.rewriteCamerasByShortData(infoFullData[5])
                    cameras?.let { dbCameraUseCase.updateCamerasPresets(infoFullData[5].ids, it) }
                }
                infoMetersData?.let {
                    // Meters are written only when both the id info and the fetched data are
                    // non-null.
                    meters?.run { dbMeterUseCase.rewriteMeters(infoMetersData[0], meters) }
                }
                eventReceiver.onAfterUpdateDataEvent(infoFullData to infoMetersData)
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_CACHE_BY_FULL_DATA, e)
            }
        }
    }

    private fun updateCacheByVersionsData(
        th: List<ApiDeviceVersionEntity>?,
        wh: List<ApiDeviceVersionEntity>?,
        ev: List<ApiDeviceVersionEntity>?
    ) {
        launch {
            try {
                th?.let { dbDeviceUseCase.updateDevicesVersions(it) }
                wh?.let { dbDeviceUseCase.updateDevicesVersions(it) }
                ev?.let { dbDeviceUseCase.updateDevicesVersions(it) }
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_CACHE_BY_VERSION_DATA, e)
            }
        }
    }
}
