/*
 * Declares the database-side operations on pool pumps as suspend functions: three reads that hand
 * back Deferred results, and four writes that replace, update or patch cached records from API
 * entities or base info.
 */
package com.jalraren.android.domain.interactor.db.devices.pool_pump

import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBPoolPumpUseCase {
    suspend fun getPoolPump(id: Int): Deferred<PoolPump?>
    suspend fun rewritePoolPumps(baseInfo: IdsUtils.BaseInfo, poolPumps: List<ApiPoolPumpEntity>)
    suspend fun rewritePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo)
    suspend fun updatePoolPump(id: Int, poolPump: ApiPoolPumpEntity)
    /**
     * lastModificationKey is nullable, so callers may omit it.
     */
    suspend fun updatePoolPumpIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?)
    suspend fun getPoolPumpDevices(): Deferred<List<PoolPump>>
    suspend fun getPoolPumpDevicesByParentId(parentId: Int): Deferred<List<PoolPump>>
}
