package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.database.Cursor
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    override fun savePoolPumps(oldPoolPumps: Cursor?, baseInfo: IdsUtils.BaseInfo, poolPumps: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = ArrayList<ContentProviderOperation>()
        for (i in poolPumps.indices) {
            // This throws ClassCastException for any element that isn't an ApiPoolPumpEntity.
            // Index i must also be valid in every baseInfo list.
            val entity = poolPumps[i] as ApiPoolPumpEntity
            var off = 0
            var powerLevel = 0L
            var power = 0
            var userOverrideTime = 0L
            var userOverride = 0
            var relayTime = 0L
            // Keep the relay, power level and user override state of a pump already in the cache
            oldPoolPumps?.apply {
                // The cursor is rewound for every new pump, so each pump scans all old rows. If
                // there is no match, or the cursor is null or empty, the state stays at zero.
                if (moveToFirst()) {
                    val idCol = getColumnIndex("id")
                    val offCol = getColumnIndex("isOnOrOff")
                    val relayCol = getColumnIndex("lastModificationRelay")
                    val powerLevelCol = getColumnIndex("powerLevel")
                    val powerLevelTimeCol = getColumnIndex("lastModificationPowerLevel")
                    val userOverrideCol = getColumnIndex("userOverride")
                    val userOverrideTimeCol = getColumnIndex("lastModificationUserOverride")

                    do {
                        val id = entity.deviceId
                        val oldId = getInt(idCol)

                        // A null deviceId never matches, so that pump keeps the zero defaults.
                        if (id != null && id == oldId) {
                            off = getInt(offCol)
                            relayTime = getLong(relayCol)
                            // Here power takes the level column and powerLevel takes its
                            // modification time.
                            power = getInt(powerLevelCol)
                            powerLevel = getLong(powerLevelTimeCol)
                            userOverride = getInt(userOverrideCol)
                            userOverrideTime = getLong(userOverrideTimeCol)
                            break
                        }
                    } while (moveToNext())
                }
            }
            val poolPump = preparePoolPump(baseInfo.ids[i], baseInfo.emails[i], baseInfo.auths[i], baseInfo.types[i], baseInfo.groups[i],
                    baseInfo.names[i], baseInfo.macs[i], relayTime, off, powerLevel, power, userOverrideTime, userOverride, entity)
            // The stored id comes from baseInfo, not from the entity's deviceId.
            poolPump.put("id", baseInfo.ids[i])
            operations.add(ContentProviderOperation.newInsert(DBPoolPumpEntity.URI).withValues(poolPump).build())
        }
        // This clears every cached pool pump at once, but the inserts are only returned and not
        // applied here. The cache stays empty until the caller applies them. The old cursor's
        // values were already copied above.
        contentResolver.delete(DBPoolPumpEntity.URI, null, null)
        return CompletableDeferred(operations)
    }

    override fun savePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operations = ArrayList<ContentProviderOperation>()
        baseInfo.types.forEachIndexed { index, type ->
            // Only devices with a known id and of the pool pump types 111 and 114
            if (baseInfo.ids[index] != -1 && (type == 111 || type == 114)) {
                val poolPump = preparePoolPump(baseInfo.ids[index], baseInfo.emails[index], baseInfo.auths[index], baseInfo.types[index],
                        baseInfo.groups[index], baseInfo.names[index], baseInfo.macs[index], 0, 0, 0, 0,
                        0, 0, null)
                poolPump.put("id", baseInfo.ids[index])
                operations.add(ContentProviderOperation.newInsert(DBPoolPumpEntity.URI).withValues(poolPump).build())
            }
        }
        contentResolver.delete(DBPoolPumpEntity.URI, null, null)
        return CompletableDeferred(operations)
    }

    /**
     * The returned Deferred is already completed, because the work happens while this function
     * suspends.
     */
    override suspend fun getPoolPumpDevices(): Deferred<List<PoolPump>> = CompletableDeferred<List<PoolPump>>().apply {
        val poolPumps = ArrayList<PoolPump>()
        val cursor = contentResolver.query(DBPoolPumpEntity.URI, DBPoolPumpEntity.PROJECTION, null, null, null)
        if (null == cursor) {
            complete(poolPumps)
            return@apply
        }
        if (!cursor.moveToFirst()) {
            cursor.close()
            complete(poolPumps)
            return@apply
        }
        do {
            val poolPump = PoolPump.fromCursor(cursor)
            // Path and commodities are awaited one row at a time, so a slow lookup delays the
            // whole list.
            poolPump.groupName = getDevicePath(poolPump.parent).await()
            poolPump.commodities = getCommodity(poolPump.id).await()
            for (commodity in poolPump.commodities)
                if (commodity.code == 0)
                    // An instantaneous of -1 is stored as 0. If several commodities have code 0,
                    // the last one wins, and with none, the power read from the cursor is kept.
                    poolPump.power = if (commodity.instantaneous != -1f) commodity.instantaneous else 0f
            poolPumps.add(poolPump)
        } while (cursor.moveToNext())
        cursor.close()
        complete(poolPumps)
    }

    override suspend fun getPoolPumpDevicesByParentId(parentId: Int): Deferred<List<PoolPump>> = CompletableDeferred<List<PoolPump>>().apply {
        val poolPumps = ArrayList<PoolPump>()
        val cursor = contentResolver.query(DBPoolPumpEntity.URI, DBPoolPumpEntity.PROJECTION, "parent = ?", arrayOf(parentId.toString()), null)
        if (null == cursor) {
            complete(poolPumps)
            return@apply
        }
        if (!cursor.moveToFirst()) {
            cursor.close()
            complete(poolPumps)
            return@apply
        }
        do {
            val poolPump = PoolPump.fromCursor(cursor)
            poolPump.groupName = getDevicePath(poolPump.parent).await()
            poolPump.commodities = getCommodity(poolPump.id).await()
            for (commodity in poolPump.commodities)
                if (commodity.code == 0)
                    poolPump.power = if (commodity.instantaneous != -1f) commodity.instantaneous else 0f
            poolPumps.add(poolPump)
        } while (cursor.moveToNext())
        cursor.close()
        complete(poolPumps)
    }

    companion object
}
