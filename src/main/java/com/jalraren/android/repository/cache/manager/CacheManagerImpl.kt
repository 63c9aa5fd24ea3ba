/*
 * Keeps the local device database in step with the server, with all work running on the main
 * dispatcher under one supervisor job. Events from EventReceiver and ticks of CacheTimer start a
 * refresh pass. Timer and update-event passes are skipped when the network is down, and every pass
 * first cancels any coroutine still running from an earlier one. A pass fetches the selected
 * device kinds in parallel, writes the short data once, then writes full rows, camera presets and
 * versions through the database use cases. The full-data write joins the pending short-data write
 * so the two never overlap, and both writes end by emitting the after-update event.
 */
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
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.jalraren.android.domain.enums.TimerType

/**
 * Fetches the device kinds selected by devices, then hands the results to the cache writer and the
 * version update. Each list in infoFullData is read by position: 0 thermostats, 1 water heaters, 2
 * EV chargers, 3 pool pumps and 4 sky snaps, while the whole list goes to the camera preset fetch.
 * Meters use infoMetersData[0]. A null info list disables every kind that reads it.
 */
private suspend fun CacheManagerImpl.updateFullData(
    scope: CoroutineScope,
    infoFullData: List<BaseInfo>?,
    devices: DevicesType,
    infoMetersData: List<BaseInfo>?
) {
    try {
        // coroutineScope waits for every async child. An SCNException from any of them cancels the
        // others and is rethrown here, so nothing is written for that pass. Other exception types
        // are not caught.
        coroutineScope {
        val scope: CoroutineScope = this
        // Only the requested device groups are loaded, all of them in parallel
        val thData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.THERMOSTATS)) {
            scope.async { thResponse(thermostatUseCase, infoFullData[0]) }
        } else null
        val whData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.WATER_HEATERS)) {
            scope.async { whResponse(waterHeaterUseCase, infoFullData[1]) }
        } else null
        val evChData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.EV_CHARGERS)) {
            scope.async { evChResponse(evChargerUseCase, infoFullData[2]) }
        } else null
        val ppData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.POOL_PUMPS)) {
            scope.async { ppResponse(poolPumpUseCase, infoFullData[3]) }
        } else null
        val ssData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.SKY_SNAPS)) {
            scope.async { ssResponse(skySnapUseCase, infoFullData[4]) }
        } else null
        val camData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.CAMERAS)) {
            scope.async { fetchCameraPresets(cameraPresetsUseCase, infoFullData) }
        } else null
        val mtData = if (infoMetersData != null && (devices == DevicesType.ALL || devices == DevicesType.METERS)) {
            scope.async { mtResponse(metersDataUseCase, infoMetersData[0]) }
        } else null

        // Kinds that were not requested pass null and are skipped by the writer. For example, with
        // devices = WATER_HEATERS only whData is started, so every list but waterHeaters arrives
        // as null and only water heaters are rewritten. The camera short-data rewrite still runs.
        updateCacheByFullData(
            infoFullData,
            infoMetersData,
            thData?.await(),
            whData?.await(),
            evChData?.await(),
            ppData?.await(),
            ssData?.await(),
            camData?.await(),
            mtData?.await(),
        )
        // Both calls launch in the manager's own scope, so coroutineScope does not wait for them
        // and the catch below never sees their failures.
        updateVersionsData(devices, infoFullData)
        }
    } catch (e: SCNException) {
        // A failed fetch is only logged; the cache keeps its previous rows until the next pass.
        logE("CACHE_MANAGER", "error update full data", e)
    }
}

class CacheManagerImpl(
    private val eventReceiver: EventReceiver,
    private val networkReceiver: NetworkReceiver,

    internal val preference: PreferenceRepository,

    internal val fullDataUseCase: FullDataUseCase,
    internal val metersInfoUseCase: MetersInfoUseCase,

    internal val thermostatUseCase: ThermostatUseCase,
    internal val waterHeaterUseCase: WaterHeaterUseCase,
    internal val evChargerUseCase: EVChargerUseCase,
    internal val poolPumpUseCase: PoolPumpUseCase,
    internal val skySnapUseCase: SkySnapUseCase,
    internal val cameraPresetsUseCase: CameraPresetsUseCase,

    internal val metersDataUseCase: MetersDataUseCase,
    internal val deviceVersionUseCase: DeviceVersionUseCase,
    internal val dbGroupsUseCase: DBGroupsUseCase,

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
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
     */
    private val job: CompletableJob by lazy { SupervisorJob() }
    /**
     * All launches run on the main dispatcher, so isRewriteShortData and shortDataWrite are read
     * and written from one thread.
     */
    override val coroutineContext: CoroutineContext by lazy { Dispatchers.Main + job }

    /**
     * Created on first use. Each tick calls updateData, which applies the network check.
     */
    private val cacheTimer: CacheTimer by lazy { CacheTimer { updateData() } }

    /**
     * Drops every running fetch and write, then hands the received Int to the timer's launch.
     */
    private val observerResetTimer = Observer<Int> {
        coroutineContext.cancelChildren(CancellationException())
        cacheTimer launch it
    }

    /**
     * Hands DELAY to the timer and starts a full pass right away, subject to the network check.
     */
    private val observerUpdateData = Observer<Boolean> {
        cacheTimer launch TimerType.DELAY
        updateData()
    }

    /**
     * True until the first short-data write gets past its writes. No shown code sets it back, so
     * later passes skip the short-data rewrite.
     */
    private var isRewriteShortData = true

    /**
     * observeForever keeps both observers active with no lifecycle owner, so onCleared must remove
     * them.
     */
    override fun init() {
        eventReceiver.resetTimerEvent.observeForever(observerResetTimer)
        eventReceiver.updateDataEvent.observeForever(observerUpdateData)
        cacheTimer.init()
    }

    override fun onCleared() {
        eventReceiver.resetTimerEvent.removeObserver(observerResetTimer)
        eventReceiver.updateDataEvent.removeObserver(observerUpdateData)
        cacheTimer.close()
        // Only children are cancelled; the supervisor job stays active, so the scope can still
        // launch afterwards.
        coroutineContext.cancelChildren()
    }

    /**
     * Unlike updateData, this runs without the network check and with refreshTime false.
     */
    override fun updateByDeviceType(devicesType: DevicesType) {
        cacheTimer launch TimerType.DELAY
        updateByType(devices = devicesType, refreshTime = false)
    }

    internal fun updateData() {
        networkReceiver.takeIf { it.isAvailable() }
            ?.let { updateByType() }
    }

    private fun updateByType(
        devices: DevicesType = DevicesType.ALL,
        refreshTime: Boolean = true
    ) {
        // Cancels earlier passes, including a pending short-data or full-data write, so only the
        // latest pass writes.
        coroutineContext.cancelChildren()
        // Full data and meters info are fetched, then groups, short data, full data and versions
        // are written (CacheManagerUpdateByType.kt).
        launch { updateByType(this@CacheManagerImpl, devices, refreshTime) }
    }

    /**
     * The arguments, with the scope first, select the top-level suspend function rather than this
     * member.
     */
    internal fun updateFullData(devices: DevicesType,
                               infoFullData: List<BaseInfo>?,
                               infoMetersData: List<BaseInfo>?) {
        // The requested device kinds are fetched in parallel, then written with their versions.
        launch { updateFullData(this, infoFullData, devices, infoMetersData) }
    }

    internal fun updateVersionsData(devices: DevicesType,
                                   infoFullData: List<BaseInfo>?) {
        // Only thermostats, water heaters and EV chargers (indices 0 to 2) get version data.
        launch { updateVersionsData(this@CacheManagerImpl, infoFullData, devices) }
    }

    /** The short-data write of the current pass; the full-data write waits for it. */
    private var shortDataWrite: Job? = null

    /**
     * The job is kept so the full-data write can join it. A second call replaces the reference, so
     * only the newest job is joined.
     */
    internal fun updateCacheByShortData(infoFullData: List<BaseInfo>?, infoMetersData: List<BaseInfo>?) {
        shortDataWrite = launch {
            try {
                // When isRewriteShortData is false both blocks are skipped, but the flag
                // assignment and the event below still run. A non-null infoFullData needs six
                // entries, indices 0 to 5.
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
                // Reached even when both lists are null, so a pass without info still clears the
                // flag. An SCNException skips this line and leaves the flag set for the next pass.
                isRewriteShortData = false
                // orEmpty turns a null list into an empty one, so observers never receive null.
                eventReceiver.onAfterUpdateDataEvent(infoFullData.orEmpty() to infoMetersData.orEmpty())
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_SHORT_DATA, e)
            }
        }
    }

    /**
     * Each device list is written only when both it and infoFullData are non-null. Meters also
     * need infoMetersData to be non-null.
     */
    internal fun updateCacheByFullData(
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
            // Written after the short data, which would otherwise replace these rows again.
            shortDataWrite?.join()
            try {
                infoFullData?.let {
                    thermostats?.let { dbThermostatUseCase.rewriteThermostats(infoFullData[0], it) }
                    waterHeaters?.let { dbWaterHeaterUseCase.rewriteWaterHeaters(infoFullData[1], it) }
                    evChargers?.let { dbEVChargerUseCase.rewriteEVChargers(infoFullData[2], it) }
                    poolPumps?.let { dbPoolPumpUseCase.rewritePoolPumps(infoFullData[3], it) }
                    skySnaps?.let { dbSkySnapUseCase.rewriteSkySnaps(infoFullData[4], it) }
                    // Runs whenever infoFullData is non-null, even when cameras were not
                    // requested, so index 5 must exist in every pass.
                    dbCameraUseCase.rewriteCamerasByShortData(infoFullData[5])
                    // Presets are applied by the camera ids of entry 5, after those rows are
                    // rewritten.
                    cameras?.let { dbCameraUseCase.updateCamerasPresets(infoFullData[5].ids, it) }
                }
                infoMetersData?.let {
                    meters?.run { dbMeterUseCase.rewriteMeters(infoMetersData[0], meters) }
                }
                // Emitted only after the writes succeed; an SCNException skips it.
                eventReceiver.onAfterUpdateDataEvent(infoFullData.orEmpty() to infoMetersData.orEmpty())
            } catch (e: SCNException) {
                logE(TAG, ERROR_UPDATE_CACHE_BY_FULL_DATA, e)
            }
        }
    }

    /**
     * The three lists go through the same call in order, and an SCNException stops the remaining
     * ones.
     */
    internal fun updateCacheByVersionsData(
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
