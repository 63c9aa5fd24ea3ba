/*
 * Implements the EV charger use case by forwarding every call unchanged to the injected
 * CacheRepository inside withContext(Dispatchers.IO), so each repository call starts on the IO
 * dispatcher rather than the caller's. The class holds no state of its own beyond that repository.
 * Read methods hand back the repository's Deferred as is.
 */
package com.jalraren.android.domain.interactor.db.devices.ev_charger

import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBEVChargerUseCaseImpl @Inject constructor(private val cacheRepository: CacheRepository) : DBEVChargerUseCase  {

    /**
     * The Deferred is returned without being awaited, so withContext covers only obtaining it;
     * callers must await it to get the list.
     */
    override suspend fun getEVChargerDevicesByParentId(parentId: Int): Deferred<List<EVCharger>> {
        return withContext(Dispatchers.IO) { cacheRepository.getEVChargerDevicesByParentId(parentId) }
    }

    override suspend fun getEVCharger(id: Int): Deferred<EVCharger?> {
        return withContext(Dispatchers.IO) { cacheRepository.getEVCharger(id) }
    }

    override suspend fun getEVChargerDevices(): Deferred<List<EVCharger>> {
        return withContext(Dispatchers.IO) { cacheRepository.getEVChargerDevices() }
    }

    override suspend fun rewriteEVChargers(
        baseInfo: IdsUtils.BaseInfo,
        evChargers: List<ApiEVChargerEntity>
    ) {
        withContext(Dispatchers.IO) { cacheRepository.rewriteEVChargers(baseInfo, evChargers) }
    }

    override suspend fun rewriteEVChargersByShortData(baseInfo: IdsUtils.BaseInfo) {
        withContext(Dispatchers.IO) { cacheRepository.rewriteEVChargersByShortData(baseInfo) }
    }

    override suspend fun updateEVCharger(id: Int, evCharger: ApiEVChargerEntity) {
        withContext(Dispatchers.IO) { cacheRepository.updateEVCharger(id, evCharger) }
    }

    override suspend fun updateEVChargerIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        lastModificationKey: String
    ) {
        // withContext suspends until its block returns. The id array, key and lastModificationKey
        // reach the repository without any checks here.
        withContext(Dispatchers.IO) {
            cacheRepository.updateEVChargerIntFields(
                ids,
                key,
                value,
                lastModificationKey
            )
        }
    }
}
