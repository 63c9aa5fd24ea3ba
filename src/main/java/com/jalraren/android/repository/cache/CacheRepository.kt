package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.database.Cursor
import android.net.Uri

import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.CtlGroupsAuxiliaryData
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.sky_snap.NewCt
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.sky_snap.Sensor
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.util.IdsUtils

import kotlinx.coroutines.Deferred

/**
 * Most reads and saves return a Deferred, so the caller must await it to get the result. The list
 * saves hand back a nullable batch of ContentProviderOperation, so callers must handle a null
 * batch.
 */
interface CacheRepository {

    /**
     * Saves an EagleMeter to the cache
     */
    fun saveMeter(eagleMeter: EagleMeter)

    /**
     * Saves a group to the cache
     */
    fun saveGroup(group: Group)

    /**
     * Saves a device to the related type of devices cache
     */
    fun saveDevice(deviceId: Int, type: Int, group: Int, name: String)

    /**
     * Saves a camera to the cache
     */
    fun saveCamera(camera: Camera)

    /**
     * Saves a list of SkySnaps to the cache
     */
    fun saveSkySnaps(
        oldValues: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        skySnaps: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of thermostats to the cache
     */
    fun saveThermostats(
        oldValues: Array<Cursor?>,
        baseInfo: IdsUtils.BaseInfo,
        thermostats: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of Meters to the cache
     */
    fun saveMeters(
        oldMeters: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        meters: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of EV Chargers to the cache
     */
    fun saveEVChargers(
        oldEvChargers: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        evChargers: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of Pool Pumps to the cache
     */
    fun savePoolPumps(
        oldPoolPumps: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        poolPumps: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * This has the same shape as the other list saves. The list is List<*>, so its element type is
     * unchecked at compile time, and the Deferred may complete with null.
     */
    fun saveWaterHeaters(
        oldWaterHeaters: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        waterHeaters: List<*>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * This is both suspend and returns a Deferred, so the caller suspends on the call and then
     * awaits the batch. The cursor array and the two lists are separate arguments, and the types
     * don't tie their sizes together. The entities are List<*>, so the compiler checks no element
     * type.
     */
    suspend fun saveAllDevices(
        oldValues: Array<Cursor?>,
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Unlike saveAllDevices, this takes no old cursors and returns nothing, so there is no batch
     * for the caller to apply.
     */
    suspend fun rewriteAllDevices(
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>
    )

    /**
     * Saves a list of groups to the cache
     */
    fun saveGroups(list: List<ApiGroupEntity>)

    /**
     * Rewrites the groups in the cache: deletes obsolete ones and saves fresh ones
     */
    fun rewriteGroups(list: List<ApiGroupEntity>)

    /**
     * Rewrites the meters in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteMeters(baseInfo: IdsUtils.BaseInfo, meterEntities: List<ApiMeterEntity>)

    /**
     * Rewrites the meters in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteMetersByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Rewrites the pool pumps in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewritePoolPumps(baseInfo: IdsUtils.BaseInfo, poolPumps: List<ApiPoolPumpEntity>)

    /**
     * Rewrites the EV chargers in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteEVChargers(baseInfo: IdsUtils.BaseInfo, evChargers: List<ApiEVChargerEntity>)

    /**
     * Rewrites the water heaters in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteWaterHeaters(baseInfo: IdsUtils.BaseInfo, waterHeaters: List<ApiWaterHeaterEntity>)

    /**
     * Rewrites the SkySnaps in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteSkySnaps(baseInfo: IdsUtils.BaseInfo, skySnaps: List<ApiSkySnapEntity>)

    /**
     * Rewrites the thermostats in the cache: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteThermostats(baseInfo: IdsUtils.BaseInfo, thermostats: List<ApiThermostatEntity>)

    /**
     * Rewrites the cameras in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteCamerasByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Rewrites the EV chargers in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteEVChargersByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Rewrites the SkySnaps in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Rewrites the thermostats in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteThermostatsByShortData(baseInfo: IdsUtils.BaseInfo)
    /**
     * Rewrites the water heaters in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewriteWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Rewrites the pool pumps in the cache using the short data: deletes obsolete ones and saves fresh ones
     */
    suspend fun rewritePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Saves a list of cameras to the cache based from the groups short data.
     */
    fun saveCamerasByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of SkySnaps to the cache based from the groups short data.
     */
    fun saveSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Saves a list of thermostats to the cache based from the groups short data.
     */
    fun saveThermostatsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Save a partial list of Meters to the cache based from the groups short data.
     */
    fun saveMetersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Save a partial list of EV Chargers to the cache based from the groups short data.
     */
    fun saveEVChargersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Save a partial list of Pool Pumps to the cache based from the groups short data.
     */
    fun savePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Save a partial list of Water Heaters to the cache based from the groups short data.
     */
    fun saveWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Gets all groups from the Cache
     */
    fun getGroups(): Deferred<List<Group>>

    /**
     * Gets all groups from the cache giving a parent ID
     */
    fun getGroupsByParentId(parentId: Int): Deferred<List<Group>>

    /**
     * Gets all the cameras from the cache
     */
    suspend fun getCameraDevices(): Deferred<List<Camera>>

    /**
     * This is the parentId-filtered counterpart of getCameraDevices.
     */
    suspend fun getCameraDevicesByParentId(parentId: Int): Deferred<List<Camera>>

    /**
     * Gets all the Eagle meters from the cache
     */
    suspend fun getMeterEagleDevices(): Deferred<List<EagleMeter>>

    /**
     * This is the parentId-filtered counterpart of getMeterEagleDevices.
     */
    suspend fun getMeterEagleDevicesByParentId(parentId: Int): Deferred<List<EagleMeter>>

    /**
     * Gets all the Pool Pumps from the cache
     */
    suspend fun getPoolPumpDevices(): Deferred<List<PoolPump>>

    /**
     * This is the parentId-filtered counterpart of getPoolPumpDevices.
     */
    suspend fun getPoolPumpDevicesByParentId(parentId: Int): Deferred<List<PoolPump>>

    /**
     * Gets all the EV Chargers from the cache
     */
    suspend fun getEVChargerDevices(): Deferred<MutableList<EVCharger>>

    /**
     * This is the parentId-filtered counterpart of getEVChargerDevices.
     */
    suspend fun getEVChargerDevicesByParentId(parentId: Int): Deferred<MutableList<EVCharger>>

    /**
     * Gets all the devices provided by the API from the cache
     */
    suspend fun getDevices(): Deferred<MutableList<out Device>>

    /**
     * This is the parentId-filtered counterpart of getDevices.
     */
    suspend fun getDevicesByParentId(parentId: Int): Deferred<List<Device>>

    /**
     * Gets a device from the cache
     */
    suspend fun getDevice(@DeviceType type: Int, deviceId: Int): Deferred<out Device?>

    suspend fun getDevicesByType(@DeviceType type: Int): Deferred<List<Device>>

    /**
     * Gets all the Thermostat CT provided by the API from the cache
     */
    suspend fun getThCtDevices(): Deferred<List<ThermostatCt>>

    /**
     * This is the parentId-filtered counterpart of getThCtDevices.
     */
    suspend fun getThCtDevicesByParentId(parentId: Int): Deferred<List<ThermostatCt>>

    /**
     * Gets all the Thermostat Emerson provided by the API from the cache
     */
    suspend fun getThEmersonDevices(): Deferred<List<ThermostatEmerson>>

    /**
     * This is the parentId-filtered counterpart of getThEmersonDevices.
     */
    suspend fun getThEmersonDevicesByParentId(parentId: Int): Deferred<List<ThermostatEmerson>>

    /**
     * Gets all the Thermostat Mitsubishi provided by the API from the cache
     */
    suspend fun getThMitsubishiDevices(): Deferred<List<ThermostatMitsubishi>>

    /**
     * This is the parentId-filtered counterpart of getThMitsubishiDevices.
     */
    suspend fun getThMitsubishiDevicesByParentId(parentId: Int): Deferred<List<ThermostatMitsubishi>>

    /**
     * Gets all the Thermostat Ptac provided by the API from the cache
     */
    suspend fun getThPtacDevices(): Deferred<List<ThermostatPtac>>

    /**
     * This is the parentId-filtered counterpart of getThPtacDevices.
     */
    suspend fun getThPtacDevicesByParentId(parentId: Int): Deferred<List<ThermostatPtac>>

    /**
     * Gets all the Thermostats provided by the API from the cache
     */
    suspend fun getThermostatDevices(): Deferred<out List<Device>>

    /**
     * This returns a read-only List of Device because it mixes thermostat models. The per-model
     * getters return a MutableList of a concrete type.
     */
    suspend fun getThermostatDevicesByParentId(parentId: Int): Deferred<out List<Device>>

    /**
     * This is the parentId-filtered counterpart of getWaterHeaterDevices.
     */
    suspend fun getWaterHeaterDevicesByParentId(parentId: Int): Deferred<List<WaterHeater>>

    suspend fun getWaterHeaterDevices(): Deferred<out List<WaterHeater>>

    /**
     * Groups
     */
    fun getGroupName(groupId: Int): Deferred<String>
    /**
     * The result type is a non-null Int, so an absent parent has no separate case in the
     * signature.
     */
    fun getGroupParentId(groupId: Int): Deferred<Int>

    /**
     * Deletes all the entries from the cache
     */
    fun clearCache()

    /**
     * Deletes a device from the cache
     */
    fun deleteDevice(id: Int, type: Int)

    /**
     * Updates the name and group of a JalraRen device
     */
    fun editDeviceJalraRen(id: Int, type: Int, name: String, groupId: Int)

    /**
     * Updates a camera in the cache
     */
    fun editDeviceCamera(id: Int, groupId: Int, name: String, url: String, model: String, deviceAuth: String)

    fun updateDevicesVersions(versions: List<ApiDeviceVersionEntity>)

    /**
     * NEW SkySnap sensor
     */
    fun updateNewSkySnapIntField(id: Int, key: String, value: Int)

    /**
     * Sensors are looked up by the SkySnap id, not by a group.
     */
    fun getSkySnapsSensors(snapId: Int): Deferred<MutableList<Sensor>>

    /**
     * NEW SkySnap
     */
    fun getSkySnapsNewCtList(snapId: Int): Deferred<MutableList<NewCt>>

    /**
     * NEW SkySnap
     */
    suspend fun getNewSkySnapDevices(): Deferred<List<NewSkySnap>>

    /**
     * This is the parentId-filtered counterpart of getNewSkySnapDevices.
     */
    suspend fun getNewSkySnapDevicesByParentId(parentId: Int): Deferred<List<NewSkySnap>>

    /**
     * This takes a whole ApiSkySnapEntity for one id, whereas updateNewSkySnapIntField changes a
     * single keyed int.
     */
    fun updateSkySnap(id: Int, apiSkySnap: ApiSkySnapEntity)

    /**
     * The result type is a non-null NewSkySnap, so a missing id has no null case in the signature.
     */
    suspend fun getNewSkySnap(id: Int): Deferred<NewSkySnap?>

    /**
     * CONTROL GROUPS
     */
    fun getCtlGroupsAuxiliaryData(
        uri: Uri,
        type: Int
    ): Deferred<CtlGroupsAuxiliaryData>

    /**
     * Gets the commodities of a device
     */
    fun getCommodity(deviceId: Int): Deferred<MutableList<Commodity>>

    /**
     * EV CHARGER
     */
    fun updateEVChargerIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        lastModificationKey: String?
    )
    /**
     * The result type is a non-null EVCharger, so a missing id has no null case in the signature.
     */
    suspend fun getEVCharger(id: Int): Deferred<EVCharger?>
    /**
     * This takes a whole ApiEVChargerEntity for one id, whereas updateEVChargerIntFields changes
     * one keyed int across many ids.
     */
    fun updateEVCharger(id: Int, evCharger: ApiEVChargerEntity)

    /**
     * POOL PUMP
     */
    suspend fun getPoolPump(id: Int): Deferred<PoolPump?>

    /**
     * This takes a whole ApiPoolPumpEntity for one id, whereas updatePoolPumpIntFields changes one
     * keyed int across many ids.
     */
    fun updatePoolPump(id: Int, poolPump: ApiPoolPumpEntity)

    /**
     * One key and one value are given for several ids, so every listed pool pump gets the same
     * value. lastModificationKey is passed beside them.
     */
    fun updatePoolPumpIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        lastModificationKey: String?
    )

    /**
     * METER
     */
    fun updateMeters(id: Int, meterEntity: ApiMeterEntity)
    /**
     * The result type is a non-null EagleMeter, so a missing id has no null case in the signature.
     */
    suspend fun getEagleMeter(id: Int): Deferred<EagleMeter?>

    /**
     * This takes a whole ApiWaterHeaterEntity for one id, whereas the field updaters below change
     * one key across many ids.
     */
    fun updateWaterHeater(id: Int, waterHeater: ApiWaterHeaterEntity)
    /**
     * The int update takes a lastModificationKey but the string update below does not, so a string
     * change carries no such key.
     */
    fun updateWaterHeaterIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?)
    fun updateWaterHeaterStringFields(ids: IntArray, key: String, value: String)
    /**
     * The result type is a non-null WaterHeater, so a missing id has no null case in the
     * signature.
     */
    suspend fun getWaterHeater(id: Int): Deferred<WaterHeater?>

    /**
     * Each thermostat model has its own family of update methods. Pick the one matching the model,
     * because the signatures alone won't stop a wrong choice.
     */
    fun updateThermostatCtIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?)
    fun updateThermostatCtFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?)
    fun updateThermostatCtStringFields(ids: IntArray, key: String, value: String, modificationKey: String?)
    fun updateThermostatMitsubishiIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?)
    fun updateThermostatMitsubishiFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?)
    fun updateThermostatMitsubishiStringFields(ids: IntArray, key: String, value: String, modificationKey: String?)
    fun updateThermostatPtacIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?)
    fun updateThermostatPtacFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?)
    fun updateThermostatPtacStringFields(ids: IntArray, key: String, value: String, modificationKey: String?)
    /**
     * Emerson thermostats have int and float field updates only, and no string variant like the
     * other models.
     */
    fun updateThermostatEmersonIntFields(ids: IntArray, key: String, value: Int, modificationKey: String?)
    fun updateThermostatEmersonFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String?)
    /**
     * This takes one id and a whole ApiThermostatEntity, unlike the field updaters that take many
     * ids and one key.
     */
    fun updateThermostat(id: Int, apiThermostat: ApiThermostatEntity)
    suspend fun getThermostatCt(id: Int): Deferred<ThermostatCt?>

    suspend fun getThermostatMitsubishi(id: Int): Deferred<ThermostatMitsubishi?>
    suspend fun getThermostatEmerson(id: Int): Deferred<ThermostatEmerson?>
    suspend fun getThermostatPtac(id: Int): Deferred<ThermostatPtac?>

    /**
     * ids and presets are two separate lists, and nothing in the types requires them to have the
     * same length.
     */
    fun updateCamerasPresets(
        ids: List<Int>,
        presets: List<String?>
    )

    /**
     * The result type is a non-null Camera, so a missing id has no null case in the signature.
     */
    suspend fun getCamera(id: Int): Deferred<Camera?>


}
