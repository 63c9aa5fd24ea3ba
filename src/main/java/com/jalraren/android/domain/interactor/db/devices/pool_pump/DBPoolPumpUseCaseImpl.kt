/*
 * Implements the pool pump database operations by moving each call onto Dispatchers.IO with
 * withContext and forwarding its arguments unchanged to the injected CacheRepository. The class
 * keeps no state of its own, so it imposes no call order; any ordering rules belong to the
 * repository.
 */
package com.jalraren.android.domain.interactor.db.devices.pool_pump

import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built by the dependency injector, which supplies the repository.
 */
class DBPoolPumpUseCaseImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : DBPoolPumpUseCase {

    override suspend fun getPoolPump(id: Int): Deferred<PoolPump?> {
        // withContext hands back the repository's Deferred as soon as getPoolPump returns it, so
        // callers still have to await it for the value.
        return withContext(Dispatchers.IO) {
            cacheRepository.getPoolPump(id)
        }
    }

    override suspend fun rewritePoolPumps(baseInfo: IdsUtils.BaseInfo, poolPumps: List<ApiPoolPumpEntity>) {
        // The caller stays suspended until the repository call returns, then resumes on its own
        // dispatcher.
        withContext(Dispatchers.IO) {
            cacheRepository.rewritePoolPumps(baseInfo, poolPumps)
        }
    }

    override suspend fun rewritePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo) {
        withContext(Dispatchers.IO) {
            cacheRepository.rewritePoolPumpsByShortData(baseInfo)
        }
    }

    override suspend fun updatePoolPump(id: Int, poolPump: ApiPoolPumpEntity) {
        withContext(Dispatchers.IO) {
            cacheRepository.updatePoolPump(id, poolPump)
        }
    }

    override suspend fun updatePoolPumpIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        lastModificationKey: String?
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updatePoolPumpIntFields(ids, key, value, lastModificationKey)
        }
    }

    override suspend fun getPoolPumpDevices(): Deferred<List<PoolPump>> {
        return withContext(Dispatchers.IO) {
            cacheRepository.getPoolPumpDevices()
        }
    }

    override suspend fun getPoolPumpDevicesByParentId(parentId: Int): Deferred<List<PoolPump>> {
        // As with the other reads, the returned Deferred still needs awaiting.
        return withContext(Dispatchers.IO) {
            cacheRepository.getPoolPumpDevicesByParentId(parentId)
        }
    }
}
