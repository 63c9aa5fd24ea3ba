package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Device
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    /**
     * Each type's query is awaited before the next starts, so the list groups devices by type in
     * this fixed order.
     */
    override suspend fun getDevicesByParentId(parentId: Int): Deferred<List<Device>> {
        val result = mutableListOf<Device>()
        with (result) {
            addAll(getThermostatDevicesByParentId(parentId).await())
            addAll(getWaterHeaterDevicesByParentId(parentId).await())
            addAll(getPoolPumpDevicesByParentId(parentId).await())
            addAll(getEVChargerDevicesByParentId(parentId).await())
            addAll(getNewSkySnapDevicesByParentId(parentId).await())
            addAll(getCameraDevicesByParentId(parentId).await())
            addAll(getMeterEagleDevicesByParentId(parentId).await())
        }
        // Returned already completed; callers' await() does not suspend.
        return CompletableDeferred(result)
    }

    override fun getCommodity(deviceId: Int): Deferred<List<Commodity>> {
        val result = mutableListOf<Commodity>()
        // A null projection returns all columns; a null cursor leaves the result empty.
        contentResolver.query(
            DBCommodityEntity.URI,
            null,
            "id = ?",
            arrayOf(deviceId.toString()),
            null
        )?.apply {
            // moveToFirst() is false on an empty cursor, which skips the loop and yields an empty
            // list.
            if (moveToFirst()) {
                do {
                    with (result) {
                        add(Commodity.fromCursor(this@apply))
                    }
                } while (moveToNext())
            }
            close()
        }
        return CompletableDeferred(result)
    }

}
