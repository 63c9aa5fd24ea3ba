package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.database.Cursor
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.db.entity.DBEagleMeterEntity
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Reads and writes the cached Eagle meter rows through the content resolver. Every method hands
 * back a Deferred that is already complete.
 */
class CacheRepositoryImpl(
    private val contentResolver: ContentResolver,
) : CacheRepository {

    companion object

    /**
     * Returns null when the query gives no cursor or finds no row with that id.
     */
    override suspend fun getEagleMeter(id: Int): Deferred<EagleMeter?> {
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null,
        ) ?: return CompletableDeferred(null)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(null)
        }
        val eagleMeter = EagleMeter.fromCursor(cursor)
        // The cursor is closed before the suspending path lookup, so it is not held open across
        // the await.
        cursor.close()
        eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
        return CompletableDeferred(eagleMeter)
    }

    override suspend fun getMeterEagleDevices(): Deferred<List<EagleMeter>> {
        val tmp = ArrayList<EagleMeter>()
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            DBEagleMeterEntity.PROJECTION,
            null,
            null,
            null,
        ) ?: return CompletableDeferred(tmp)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(tmp)
        }
        // Each row waits for its own path lookup in turn, so the list keeps cursor order.
        do {
            val eagleMeter = EagleMeter.fromCursor(cursor)
            eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
            tmp.add(eagleMeter)
        } while (cursor.moveToNext())
        cursor.close()
        return CompletableDeferred(tmp)
    }

    override suspend fun getMeterEagleDevicesByParentId(parentId: Int): Deferred<List<EagleMeter>> {
        val tmp = ArrayList<EagleMeter>()
        val cursor = contentResolver.query(
            DBEagleMeterEntity.URI,
            DBEagleMeterEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null,
        ) ?: return CompletableDeferred(tmp)
        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(tmp)
        }
        do {
            val eagleMeter = EagleMeter.fromCursor(cursor)
            eagleMeter.groupName = getDevicePath(eagleMeter.parent).await()
            tmp.add(eagleMeter)
        } while (cursor.moveToNext())
        cursor.close()
        return CompletableDeferred(tmp)
    }

    /**
     * meters and the arrays of baseInfo are parallel: entry i of each describes the same meter, so
     * every array must be at least as long as meters.
     */
    override fun saveMeters(
        oldMeters: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        meters: List<*>,
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in meters.indices) {
            val entity = meters[i] as ApiMeterEntity
            // Keep the readings of a meter that was already cached
            var current = 0f
            var total = 0f
            var lastUpdate = 0L
            // The old cursor is scanned again from its first row for each meter. A meter with no
            // matching id starts with zero readings.
            if (oldMeters != null && oldMeters.moveToFirst()) {
                val idIndex = oldMeters.getColumnIndex("id")
                val currentIndex = oldMeters.getColumnIndex(
                    "current",
                )
                val totalIndex = oldMeters.getColumnIndex("total")
                val lastUpdateIndex = oldMeters.getColumnIndex(
                    "lastUpdate",
                )
                do {
                    val id = oldMeters.getInt(idIndex)
                    if (entity.deviceId == id) {
                        current = oldMeters.getFloat(currentIndex)
                        total = oldMeters.getFloat(totalIndex)
                        lastUpdate = oldMeters.getLong(lastUpdateIndex)
                        break
                    }
                } while (oldMeters.moveToNext())
            }
            val value = prepareMeters(
                baseInfo.types[i],
                baseInfo.names[i], baseInfo.macs[i],
                baseInfo.groups[i],
                baseInfo.mfg[i],
                baseInfo.models[i],
                baseInfo.urls[i],
                current,
                total,
                lastUpdate,
                entity,
            )
            // The stored id comes from baseInfo.ids, while the match above uses entity.deviceId.
            value.put("id", baseInfo.ids[i])
            ops.add(
                ContentProviderOperation.newInsert(DBEagleMeterEntity.URI)
                    .withValues(value).build(),
            )
        }
        // The table is emptied here at once, but the inserts are only returned and take effect
        // when the caller applies them. Old readings were already copied out of oldMeters before
        // this point.
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    override fun saveMetersByShortData(
        baseInfo: IdsUtils.BaseInfo,
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in baseInfo.types.indices) {
            val type = baseInfo.types[i]
            val id = baseInfo.ids[i]
            // Only entries with an id other than -1 and type 350 are cached, and their readings
            // start at zero.
            if (id == -1 || type != 350) continue
            val value = prepareMeters(
                baseInfo.types[i],
                baseInfo.names[i], baseInfo.macs[i],
                baseInfo.groups[i],
                baseInfo.mfg[i],
                baseInfo.models[i],
                baseInfo.urls[i],
                0f,
                0f,
                0L,
                null,
            )
            value.put("id", baseInfo.ids[i])
            ops.add(
                ContentProviderOperation.newInsert(DBEagleMeterEntity.URI)
                    .withValues(value).build(),
            )
        }
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    /**
     * Inserts one row without clearing the table first.
     */
    override fun saveMeter(eagleMeter: EagleMeter) {
        val value = prepareMeter(
            eagleMeter.deviceType,
            eagleMeter.name, eagleMeter.mac,
            eagleMeter.parent,
            eagleMeter.mfg,
            eagleMeter.mdl,
            eagleMeter.url,
        )
        value.put("id", eagleMeter.id)
        contentResolver.insert(DBEagleMeterEntity.URI, value)
    }
}
