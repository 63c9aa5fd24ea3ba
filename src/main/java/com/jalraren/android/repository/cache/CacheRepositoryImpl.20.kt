package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.util.IdsUtils
import com.jalraren.android.util.TimeUtils

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    companion object {
        private val SCN_CONTENT_PROVIDER = "com.jalraren.android.SCNContentProvider"
        private val TYPE_POOL_PUMP = 4
    }

    override suspend fun rewritePoolPumps(baseInfo: IdsUtils.BaseInfo, poolPumps: List<ApiPoolPumpEntity>) {
        // The old rows are read before the batch runs, so savePoolPumps sees the cache as it was.
        val oldPoolPumpsCursor = contentResolver.query(
                DBPoolPumpEntity.URI,
                DBPoolPumpEntity.PROJECTION,
                null,
                null,
                null)
        // All pool-pump commodity rows are cleared before the batch, so the saved set replaces the
        // old one rather than adding to it.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(TYPE_POOL_PUMP.toString()))
        // Batch errors are only printed and not rethrown. The delete above has already run when
        // they are caught.
        try {
            val operations = savePoolPumps(oldPoolPumpsCursor, baseInfo, poolPumps).await()
            contentResolver.applyBatch(SCN_CONTENT_PROVIDER, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            // The cursor is closed here even when saving or the batch throws.
            oldPoolPumpsCursor?.close()
        }
    }

    override suspend fun rewritePoolPumpsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(TYPE_POOL_PUMP.toString()))
        try {
            val operations = savePoolPumpsByShortData(baseInfo).await()
            contentResolver.applyBatch(SCN_CONTENT_PROVIDER, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updatePoolPump(id: Int, poolPump: ApiPoolPumpEntity) {
        // a device id of -1 drops the cached pool pump instead of updating it
        if (poolPump.deviceId == null || poolPump.deviceId != -1) {
            val cursor = contentResolver.query(
                    DBPoolPumpEntity.URI,
                    DBPoolPumpEntity.PROJECTIONS_FOR_UPDATE,
                    "id = ?",
                    arrayOf(id.toString()),
                    null)
            if (cursor != null) {
                // When no row has this id, nothing is deleted or written.
                if (cursor.moveToFirst()) {
                    // This pump's commodities are removed before preparePoolPump re-inserts them,
                    // so repeated updates do not duplicate them.
                    contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))

                    val email = cursor.getString(cursor.getColumnIndex("email"))
                    val password = cursor.getString(cursor.getColumnIndex("password"))
                    val type = cursor.getInt(cursor.getColumnIndex("type"))
                    val parent = cursor.getInt(cursor.getColumnIndex("parent"))
                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val MAC = cursor.getString(cursor.getColumnIndex("MAC"))

                    val lastModificationRelay = cursor.getLong(cursor.getColumnIndex("lastModificationRelay"))
                    val relay = cursor.getInt(cursor.getColumnIndex("isOnOrOff"))
                    val lastModificationPowerLevel = cursor.getLong(cursor.getColumnIndex("lastModificationPowerLevel"))
                    val powerLevel = cursor.getInt(cursor.getColumnIndex("powerLevel"))
                    val lastModificationUserOverride = cursor.getLong(cursor.getColumnIndex("lastModificationUserOverride"))
                    val userOverride = cursor.getInt(cursor.getColumnIndex("userOverride"))
                    val prepareDevice = preparePoolPump(
                            id,
                            email,
                            password,
                            type,
                            parent,
                            name,
                            MAC,
                            lastModificationRelay,
                            relay,
                            lastModificationPowerLevel,
                            powerLevel,
                            lastModificationUserOverride,
                            userOverride,
                            poolPump)
                    // The row is matched by poolPump.deviceId, not by the id used for the query
                    // above.
                    contentResolver.update(
                            DBPoolPumpEntity.URI,
                            prepareDevice,
                            "id = ?",
                            arrayOf(poolPump.deviceId.toString()))
                }
                cursor.close()
            }
        } else {
            contentResolver.delete(DBPoolPumpEntity.URI, "id = ?", arrayOf(id.toString()))
        }

    }

    /**
     * For ids [3, 7] the selection is "id = ? OR id = ?" with args ["3", "7"].
     */
    override fun updatePoolPumpIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val cv = ContentValues()
        cv.put(key, value)
        val modKey = lastModificationKey
        if (modKey != null) {
            // The time is in milliseconds, the same unit as the lastModification columns read
            // during updates.
            cv.put(modKey, System.currentTimeMillis())
        }
        val sb = StringBuilder()
        val selectionArr = kotlin.arrayOfNulls<String>(ids.size)
        for (index in ids.indices) {
            sb.append("id = ?")
            if (index != ids.size - 1) {
                sb.append(" OR ")
            }
            selectionArr[index] = ids[index].toString()
        }
        contentResolver.update(DBPoolPumpEntity.URI, cv, sb.toString(), selectionArr)
    }

    /**
     * Besides building the row values, this bulk-inserts the device's commodities as a side
     * effect, so it runs once per saved pump.
     */
    private fun preparePoolPump(
            id: Int,
            email: String,
            password: String,
            type: Int,
            parent: Int,
            name: String,
            MAC: String,
            lastModificationRelay: Long,
            relay: Int,
            lastModificationPowerLevel: Long,
            powerLevel: Int,
            lastModificationUserOverride: Long,
            userOverride: Int,
            device: ApiPoolPumpEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)

        cv.put("lastModificationRelay", lastModificationRelay)
        cv.put("lastModificationPowerLevel", lastModificationPowerLevel)
        cv.put("lastModificationUserOverride", lastModificationUserOverride)

        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "operationalState", device?.state)
        writeValueOrNull(cv, "override", device?.override)
        writeValueOrNull(cv, "MAC", MAC)

        // The server relay value is taken only when shouldUpdateCache accepts the stored
        // modification time; otherwise the cached value is written back unchanged.
        if (shouldUpdateCache(lastModificationRelay)) {
            writeValueOrNull(cv, "isOnOrOff", device?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", relay)
        }
        if (shouldUpdateCache(lastModificationPowerLevel)) {
            writeValueOrNull(cv, "powerLevel", device?.powerLevel)
        } else {
            writeValueOrNull(cv, "powerLevel", powerLevel)
        }

        //for mutable value user override need write value, if one is out of cache
        if (shouldUpdateCache(lastModificationUserOverride)) {
            writeValueOrNull(cv, "userOverride", device?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }

        // The last character of time is dropped before parsing; a null or empty time stores null
        // in lastUpdate.
        if (device?.time != null && device?.time?.length ?: 0 > 0) {
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(device.time.substring(0, device.time.length -1)))
        } else {
            cv.putNull("lastUpdate")
        }
        if (device?.commodities != null) {
            // Each commodity is stored under this pump id with TYPE_POOL_PUMP, which is what lets
            // the "type = ?" and "id = ?" deletes elsewhere remove them.
            val cvs = Array<ContentValues>(device.commodities.size,
                    { prepareCommodity(id, TYPE_POOL_PUMP, device.commodities[it]) })
            contentResolver.bulkInsert(DBCommodityEntity.URI, cvs)
        }
        return cv
    }
}
