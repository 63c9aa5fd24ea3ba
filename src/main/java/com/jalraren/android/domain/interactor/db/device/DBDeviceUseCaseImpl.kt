/*
 * Every method hands one call to the injected CacheRepository inside withContext(Dispatchers.IO),
 * so callers can invoke it from the main thread and suspend while the repository work runs on the
 * IO dispatcher. Results, including the Deferred values, come back from the repository unchanged.
 * The class keeps no state of its own and does not require calls in any particular order.
 */
package com.jalraren.android.domain.interactor.db.device

import android.content.ContentProviderOperation
import android.database.Cursor

import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository is the only dependency, so concurrent calls share nothing here except that
 * instance.
 */
class DBDeviceUseCaseImpl @Inject constructor(
    private val cacheRepository: CacheRepository,
) : DBDeviceUseCase {

    /**
     * The Deferred is made by the repository. Only obtaining it runs on IO here, and waiting on it
     * with await is left to the caller.
     */
    override suspend fun getDevice(type: Int, deviceId: Int): Deferred<Device?> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getDevice(type, deviceId)
        }
    }

    override suspend fun getDevices(): Deferred<List<Device>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getDevices()
        }
    }

    override suspend fun getDevicesByType(type: Int): Deferred<List<Device>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getDevicesByType(type)
        }
    }

    override suspend fun getDevicesByParentId(parentId: Int): Deferred<List<Device>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getDevicesByParentId(parentId)
        }
    }

    override suspend fun getCommodity(deviceId: Int): Deferred<List<Commodity>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getCommodity(deviceId)
        }
    }

    /**
     * The three arguments go through untouched. This method applies none of the operations itself;
     * it only returns the ContentProviderOperation list that the repository builds.
     */
    override suspend fun saveAllDevices(
        oldValues: Array<Cursor?>,
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>,
    ): Deferred<ArrayList<ContentProviderOperation>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.saveAllDevices(oldValues, allBaseInfo, apiDeviceEntities)
        }
    }

    override suspend fun saveDevice(
        deviceId: Int,
        type: Int,
        group: Int,
        name: String,
    ) {
        return withContext(Dispatchers.IO) {
            cacheRepository.saveDevice(deviceId, type, group, name)
        }
    }

    /**
     * Unlike saveAllDevices, this takes no old cursors and returns nothing, so whatever rewriting
     * it does stays inside the repository.
     */
    override suspend fun rewriteAllDevices(
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>,
    ) {
        return withContext(Dispatchers.IO) {
            cacheRepository.rewriteAllDevices(allBaseInfo, apiDeviceEntities)
        }
    }

    override suspend fun updateDevicesVersions(versions: List<ApiDeviceVersionEntity>) {
        return withContext(Dispatchers.IO) {
            cacheRepository.updateDevicesVersions(versions)
        }
    }

    override suspend fun editDeviceJalraRen(
        id: Int,
        type: Int,
        name: String,
        groupId: Int,
    ) {
        return withContext(Dispatchers.IO) {
            cacheRepository.editDeviceJalraRen(id, type, name, groupId)
        }
    }

    override suspend fun editDeviceCamera(
        id: Int,
        groupId: Int,
        name: String,
        url: String,
        model: String,
        deviceAuth: String,
    ) {
        return withContext(Dispatchers.IO) {
            cacheRepository.editDeviceCamera(id, groupId, name, url, model, deviceAuth)
        }
    }

    /**
     * This omits the return that the other Unit methods use, but the result is still Unit, so
     * callers see no difference.
     */
    override suspend fun deleteDevice(id: Int, type: Int) {
        withContext(Dispatchers.IO) {
            cacheRepository.deleteDevice(id, type)
        }
    }
}
