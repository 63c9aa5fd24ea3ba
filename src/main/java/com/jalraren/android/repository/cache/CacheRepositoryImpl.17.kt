package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
        private val contentResolver: ContentResolver
) : CacheRepository {

    override suspend fun getWaterHeaterDevicesByParentId(parentId: Int): Deferred<List<WaterHeater>> {
        val waterHeaters = mutableListOf<WaterHeater>()

        val cursor = contentResolver.query(DBWaterHeaterEntity.URI, DBWaterHeaterEntity.PROJECTION,
                "parent = ?", arrayOf(parentId.toString()),
                null)

        // A null or empty cursor yields an already completed empty list.
        if (cursor == null) {
            return CompletableDeferred(waterHeaters)
        }

        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(waterHeaters)
        }

        do {
            val waterHeater = WaterHeater.fromCursor(cursor)

            // Each row awaits two lookups in turn before the cursor advances.
            waterHeater.groupName = getDevicePath(waterHeater.parent).await()

            waterHeater.commodities = getCommodity(waterHeater.id).await()

            // A value of -1 is stored as 0. If two commodities share a code, the later one wins.
            waterHeater.commodities.forEach { commodity ->
                if (commodity.code == 0) {
                    waterHeater.power = if (commodity.instantaneous == -1f) 0f else commodity.instantaneous
                } else if (commodity.code == 7) {
                    waterHeater.capacity = if (commodity.cumulative == -1f) 0f else commodity.cumulative
                }
            }

            waterHeaters.add(waterHeater)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(waterHeaters)
    }

    override fun saveWaterHeaters(oldWaterHeaters: Cursor?, baseInfo: IdsUtils.BaseInfo, waterHeaters: List<Any>): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = arrayListOf<ContentProviderOperation>()

        for (i in 0 until waterHeaters.size) {
            val remoteWaterHeaterEntity = waterHeaters[i] as ApiWaterHeaterEntity

            var lastModification: Long = 0
            var onOff = 0
            var lastSentSchedule: String? = null
            var oldUserOverride = 0
            var lastModificationUserOverride: Long = 0

            // The old cursor is rescanned from its first row for each remote entity. With no
            // matching id, the defaults above (0 and null) are kept.
            if (oldWaterHeaters != null && oldWaterHeaters.moveToFirst()) {
                val idIndex = oldWaterHeaters.getColumnIndex("id")
                val lastModificationIndex = oldWaterHeaters.getColumnIndex("lastModification")
                val isOnOrOffIndex = oldWaterHeaters.getColumnIndex("isOnOrOff")
                val lastSentScheduleIndex = oldWaterHeaters.getColumnIndex("lastSentSchedule")
                val userOverrideIndex = oldWaterHeaters.getColumnIndex("userOverride")
                val lastModificationUserOverrideIndex = oldWaterHeaters.getColumnIndex("lastModificationUserOverride")

                do {
                    val remoteId = remoteWaterHeaterEntity.deviceId
                    val localId = oldWaterHeaters.getInt(idIndex)

                    if (remoteId != null && remoteId == localId) {
                        lastModification = oldWaterHeaters.getLong(lastModificationIndex)
                        onOff = oldWaterHeaters.getInt(isOnOrOffIndex)
                        // The schedule column may be missing from the projection
                        if (lastSentScheduleIndex != -1) lastSentSchedule = oldWaterHeaters.getString(lastSentScheduleIndex)
                        oldUserOverride = oldWaterHeaters.getInt(userOverrideIndex)
                        lastModificationUserOverride = oldWaterHeaters.getLong(lastModificationUserOverrideIndex)
                        break
                    }
                } while (oldWaterHeaters.moveToNext())
            }

            // baseInfo arrays are read at the same index i as waterHeaters, so they must be
            // parallel and in the same order. A wrong element type throws ClassCastException.
            val values = prepareWaterHeater(baseInfo.ids[i] as Int, baseInfo.emails[i] as String?, baseInfo.auths[i] as String?, baseInfo.types[i] as Int, baseInfo.groups[i] as Int,
                    baseInfo.names[i] as String?, baseInfo.macs[i] as String?, lastModification, onOff, lastSentSchedule, oldUserOverride, lastModificationUserOverride, remoteWaterHeaterEntity)

            values.put("id", baseInfo.ids[i] as Int)

            operations.add(ContentProviderOperation.newInsert(DBWaterHeaterEntity.URI).withValues(values).build())
        }

        //Delete all old local water heater
        contentResolver.delete(DBWaterHeaterEntity.URI, null, null)

        return CompletableDeferred(operations)
    }

    override fun saveWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = arrayListOf<ContentProviderOperation>()

        for ((i, any) in baseInfo.types.withIndex()) {
            val deviceType = any as Int
            val remoteId = baseInfo.ids[i] as Int

            if (remoteId == -1) continue

            // Only ids other than -1 with types 5, 112 or 106..109 become rows. Every local state
            // field starts at 0 or null.
            if (deviceType == 5 || deviceType == 112 || deviceType in 106..109) {
                val values = prepareWaterHeater(baseInfo.ids[i] as Int, baseInfo.emails[i] as String?, baseInfo.auths[i] as String?, baseInfo.types[i] as Int, baseInfo.groups[i] as Int,
                        baseInfo.names[i] as String?, baseInfo.macs[i] as String?, 0, 0, null, 0, 0, null)

                values.put("id", baseInfo.ids[i] as Int)

                operations.add(ContentProviderOperation.newInsert(DBWaterHeaterEntity.URI).withValues(values).build())
            }
        }

        //Delete all old local water heater
        contentResolver.delete(DBWaterHeaterEntity.URI, null, null)

        return CompletableDeferred(operations)
    }

    override suspend fun rewriteWaterHeaters(baseInfo: IdsUtils.BaseInfo, waterHeaters: List<ApiWaterHeaterEntity>) {
        // This query must run before saveWaterHeaters, which deletes every local water heater row.
        // The projection leaves out lastSentSchedule, so that value stays null here.
        val oldWaterHeaters = contentResolver.query(DBWaterHeaterEntity.URI, arrayOf("_id", "id", "isOnOrOff", "lastModification", "userOverride", "lastModificationUserOverride"), null, null, null)

        // Commodity rows of type 2 are removed outside the batch, so a failed applyBatch does not
        // restore them.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(2.toString()))

        try {
            val operations = saveWaterHeaters(oldWaterHeaters, baseInfo, waterHeaters).await()

            // RemoteException and OperationApplicationException are only printed and not rethrown.
            // The cursor is closed in either case.
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", operations)
        } catch (e1: RemoteException) {
            e1.printStackTrace()
        } catch (e1: OperationApplicationException) {
            e1.printStackTrace()
        } finally {
            oldWaterHeaters?.close()
        }
    }

    companion object
}
