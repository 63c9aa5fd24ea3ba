/*
 * Declares the cached Eagle meter operations: reads hand back Deferred values to await, and writes
 * save, rewrite or update stored meters.
 */
package com.jalraren.android.domain.interactor.db.devices.meter

import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBMeterUseCase {
    /**
     * These suspend and also return Deferred, so the caller suspends for the call and then awaits
     * the value separately.
     */
    suspend fun getMeterEagleDevices(): Deferred<List<EagleMeter>>
    suspend fun getMeterEagleDevicesByParentId(parentId: Int): Deferred<List<EagleMeter>>
    suspend fun getEagleMeter(id: Int): Deferred<EagleMeter?>
    suspend fun saveMeter(eagleMeter: EagleMeter)
    suspend fun rewriteMeters(baseInfo: IdsUtils.BaseInfo, meterEntities: List<ApiMeterEntity>)
    suspend fun rewriteMetersByShortData(baseInfo: IdsUtils.BaseInfo)
    suspend fun updateMeters(id: Int, meterEntity: ApiMeterEntity)
}
