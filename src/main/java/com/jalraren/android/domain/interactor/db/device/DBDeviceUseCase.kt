package com.jalraren.android.domain.interactor.db.device

import android.content.ContentProviderOperation
import android.database.Cursor

import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.util.IdsUtils

import kotlinx.coroutines.Deferred

/**
 * Expose methods of interaction with devices from application database.
 */
interface DBDeviceUseCase {
    /**
     * Provides task of saving all device objects.
     * @param oldValues
     * @param allBaseInfo
     * @param apiDeviceEntities
     * @return a [Deferred] of [ContentProviderOperation] objects wrapped in [ArrayList].
     */
    suspend fun saveAllDevices(
        oldValues: Array<Cursor?>,
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<Any?>>
    ): Deferred<ArrayList<ContentProviderOperation>>

    /**
     * Provides task of rewriting all device objects.
     * @param allBaseInfo
     * @param apiDeviceEntities
     */
    suspend fun rewriteAllDevices(allBaseInfo: List<IdsUtils.BaseInfo>, apiDeviceEntities: List<List<Any?>>)

    /**
     * Here the group comes before the name, while editDeviceJalraRen takes name then group, so
     * positional arguments must follow this order.
     */
    suspend fun saveDevice(deviceId: Int, type: Int, group: Int, name: String)

    /**
     * Provides task of updating name and group of device.
     * @param id
     * @param type
     * @param name
     * @param groupId
     */
    suspend fun editDeviceJalraRen(id: Int, type: Int, name: String, groupId: Int)

    /**
     * Provides task of updating group, name, url, model and authorization of camera device.
     * @param id
     * @param groupId
     * @param name
     * @param url
     * @param model
     * @param deviceAuth
     */
    suspend fun editDeviceCamera(
        id: Int,
        groupId: Int,
        name: String,
        url: String,
        model: String,
        deviceAuth: String
    )

    /**
     * Provides task of requesting list of device objects with given parent id from application database.
     * @param parentId
     * @return [List] of [Device] objects.
     */
    suspend fun getDevicesByParentId(parentId: Int): Deferred<List<Device>>

    /**
     * Provides task of requesting list of device objects of given type from application database.
     * @param type
     * @return [List] of [Device] objects.
     */
    suspend fun getDevicesByType(@DeviceType type: Int): Deferred<List<Device>>

    /**
     * Takes no filter argument, unlike getDevicesByType and getDevicesByParentId. The Deferred
     * must be awaited for the list.
     */
    suspend fun getDevices(): Deferred<List<Device>>

    /**
     * Provides task of requesting device object from application database.
     * @param type
     * @param deviceId
     * @return requested device object.
     */
    suspend fun getDevice(@DeviceType type: Int, deviceId: Int): Deferred<Device?>

    suspend fun updateDevicesVersions(versions: List<ApiDeviceVersionEntity>)

    /**
     * Requires the device type along with the id, as getDevice does, so an id alone is not enough
     * to pick the device.
     */
    suspend fun deleteDevice(id: Int, type: Int)

    /**
     * A list is returned, so one device may have several commodities or none. Callers await the
     * Deferred.
     */
    suspend fun getCommodity(deviceId: Int): Deferred<List<Commodity>>
}
