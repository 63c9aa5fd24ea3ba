/*
 * Declares the coroutine contract for stored water heater records: batch rewrites from
 * IdsUtils.BaseInfo, full and parent-filtered lists, a nullable single lookup, and field updates.
 * Every read returns a Deferred that callers must await.
 */
package com.jalraren.android.domain.interactor.db.devices.water_heater

import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBWaterHeaterUseCase {
    suspend fun rewriteWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo)

    suspend fun getWaterHeaterDevices(): Deferred<List<WaterHeater>>

    suspend fun getWaterHeaterDevicesByParentId(parentId: Int): Deferred<List<WaterHeater>>

    suspend fun rewriteWaterHeaters(baseInfo: IdsUtils.BaseInfo, waterHeaters: List<ApiWaterHeaterEntity>)

    suspend fun getWaterHeater(id: Int): Deferred<WaterHeater?>

    suspend fun updateWaterHeater(id: Int, waterHeater: ApiWaterHeaterEntity)

    /**
     * lastModificationKey defaults to null, so callers may omit it, while the String variant below
     * takes no modification key at all.
     */
    suspend fun updateWaterHeaterIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String? = null)

    suspend fun updateWaterHeaterStringFields(ids: IntArray, key: String, value: String)
}
