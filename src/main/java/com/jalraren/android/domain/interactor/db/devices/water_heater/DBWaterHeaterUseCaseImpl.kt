/*
 * Exposes cached water heater reads and writes as suspending calls. Each call hands its arguments
 * unchanged to the injected CacheRepository inside withContext(Dispatchers.IO), so the caller's
 * thread is not the one running the repository call. Reads return the repository's Deferred as is,
 * and writes return Unit. No state is kept here beyond the repository reference, so the methods
 * need no particular call order.
 */
package com.jalraren.android.domain.interactor.db.devices.water_heater

import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBWaterHeaterUseCaseImpl @Inject constructor(private val cacheRepository: CacheRepository) :
        DBWaterHeaterUseCase {

    /**
     * withContext only covers obtaining the Deferred, so the caller must still await it to get the
     * WaterHeater or null.
     */
    override suspend fun getWaterHeater(id: Int): Deferred<WaterHeater?> = withContext(Dispatchers.IO) {
        cacheRepository.getWaterHeater(id)
    }

    override suspend fun getWaterHeaterDevices(): Deferred<List<WaterHeater>> = withContext(Dispatchers.IO) {
        cacheRepository.getWaterHeaterDevices()
    }

    override suspend fun getWaterHeaterDevicesByParentId(parentId: Int): Deferred<List<WaterHeater>> =
            withContext(Dispatchers.IO) {
        cacheRepository.getWaterHeaterDevicesByParentId(parentId)
    }

    override suspend fun rewriteWaterHeaters(baseInfo: IdsUtils.BaseInfo, waterHeaters: List<ApiWaterHeaterEntity>): Unit =
            withContext(Dispatchers.IO) {
        cacheRepository.rewriteWaterHeaters(baseInfo, waterHeaters)
    }

    override suspend fun rewriteWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo): Unit = withContext(Dispatchers.IO) {
        cacheRepository.rewriteWaterHeatersByShortData(baseInfo)
    }

    override suspend fun updateWaterHeater(id: Int, waterHeater: ApiWaterHeaterEntity): Unit =
            withContext(Dispatchers.IO) {
        cacheRepository.updateWaterHeater(id, waterHeater)
    }

    /**
     * The single key and value go with the whole ids array in one repository call rather than one
     * call per id, and a null lastModificationKey is passed through as given.
     */
    override suspend fun updateWaterHeaterIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?): Unit =
            withContext(Dispatchers.IO) {
        cacheRepository.updateWaterHeaterIntFields(ids, key, value, lastModificationKey)
    }

    override suspend fun updateWaterHeaterStringFields(ids: IntArray, key: String, value: String): Unit =
            withContext(Dispatchers.IO) {
        cacheRepository.updateWaterHeaterStringFields(ids, key, value)
    }
}
