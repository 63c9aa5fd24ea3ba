package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBEVChargerEntity
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver): CacheRepository {

    /**
     * Each evChargers[i] is paired with baseInfo entries at the same index, so both lists must be
     * in the same order and baseInfo must have at least as many entries.
     */
    override fun saveEVChargers(oldEvChargers: Cursor?, baseInfo: IdsUtils.BaseInfo, evChargers: List<*>): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        for (i in evChargers.indices) {
            val entity = evChargers[i] as ApiEVChargerEntity
            // Stored state of the charger is kept when it is already in the cache, otherwise zeros
            var isOnOrOff = 0
            var lastModificationRelay = 0L
            var powerLevel = 0
            var lastModificationPowerLevel = 0L
            var userOverride = 0
            var lastModificationUserOverride = 0L
            // The cursor is scanned from its first row for every charger, so the lookup still
            // works when chargers arrive in a different order than the stored rows.
            if (oldEvChargers != null && oldEvChargers.moveToFirst()) {
                val idColumnIndex: Int =
                    oldEvChargers.getColumnIndex("id")
                val isOnOrOffColumnIndex: Int =
                    oldEvChargers.getColumnIndex("isOnOrOff")
                val lastModificationRelayColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationRelay")
                val powerLevelColumnIndex: Int =
                    oldEvChargers.getColumnIndex("powerLevel")
                val lastModificationPowerLevelColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationPowerLevel")
                val userOverrideColumnIndex: Int =
                    oldEvChargers.getColumnIndex("userOverride")
                val lastModificationUserOverrideColumnIndex: Int =
                    oldEvChargers.getColumnIndex("lastModificationUserOverride")
                do {
                    if (entity.deviceId == oldEvChargers.getInt(idColumnIndex)) {
                        isOnOrOff = oldEvChargers.getInt(isOnOrOffColumnIndex)
                        lastModificationRelay = oldEvChargers.getLong(lastModificationRelayColumnIndex)
                        powerLevel = oldEvChargers.getInt(powerLevelColumnIndex)
                        lastModificationPowerLevel = oldEvChargers.getLong(lastModificationPowerLevelColumnIndex)
                        userOverride = oldEvChargers.getInt(userOverrideColumnIndex)
                        lastModificationUserOverride = oldEvChargers.getLong(lastModificationUserOverrideColumnIndex)
                        break
                    }
                } while (oldEvChargers.moveToNext())
            }
            val values = prepareEVCharger(
                baseInfo.ids[i] as Int,
                baseInfo.emails[i] as String,
                baseInfo.auths[i] as String,
                baseInfo.types[i] as Int,
                baseInfo.groups[i] as Int,
                baseInfo.names[i] as String,
                baseInfo.macs[i] as String,
                lastModificationRelay, isOnOrOff, lastModificationPowerLevel,
                powerLevel, userOverride, lastModificationUserOverride, entity)
            values.put("id", baseInfo.ids[i] as Int)
            ops.add(ContentProviderOperation.newInsert(DBEVChargerEntity.URI).withValues(values).build())
        }
        // The table is emptied at once, but the new rows exist only after the caller applies the
        // returned operations.
        contentResolver.delete(DBEVChargerEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    override fun saveEVChargersByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()
        baseInfo.types.forEachIndexed { index, type ->
            // Only EV charger device types are stored here
            if (baseInfo.ids[index] as Int != -1 && (type == 8 ||
                        type == 110 || type == 113)) {
                val values = prepareEVCharger(
                    baseInfo.ids[index] as Int,
                    baseInfo.emails[index] as String,
                    baseInfo.auths[index] as String,
                    baseInfo.types[index] as Int,
                    baseInfo.groups[index] as Int,
                    baseInfo.names[index] as String,
                    baseInfo.macs[index] as String, 0, 0, 0, 0, 0, 0, null
                )
                values.put("id", baseInfo.ids[index] as Int)
                ops.add(ContentProviderOperation.newInsert(DBEVChargerEntity.URI).withValues(values).build())
            }
        }
        contentResolver.delete(DBEVChargerEntity.URI, null, null)
        return CompletableDeferred(ops)
    }

    /**
     * The cursor is taken before saveEVChargers empties the charger table, so each charger's
     * stored relay, power level and override state can still be read from it.
     */
    override suspend fun rewriteEVChargers(baseInfo: IdsUtils.BaseInfo, evChargers: List<ApiEVChargerEntity>) {
        val cursor = contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, null,
            null, null)
        // Commodity rows of type 3 are cleared before the charger rows are rebuilt.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf("3"))
        try {
            val ops = saveEVChargers(cursor, baseInfo, evChargers).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            // Runs even if building the operations throws, so the cursor is always closed here.
            cursor?.close()
        }
    }

    override suspend fun rewriteEVChargersByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf("3"))
        try {
            val ops = saveEVChargersByShortData(baseInfo).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updateEVCharger(id: Int, evCharger: ApiEVChargerEntity) {
        // A device id of -1 means the charger is gone, so its row is removed instead of updated.
        if (evCharger.deviceId != -1) {
            contentResolver.query(
                DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?", arrayOf(id.toString()), null)?.also {
                // If no row has this id, nothing is deleted or updated.
                if (it.moveToFirst()) {
                    // Commodity rows with this id are removed before the charger row is rewritten.
                    contentResolver.delete(DBCommodityEntity.URI,  "id = ?", arrayOf(id.toString()))
                    val email = it.getString(it.getColumnIndex("email"))
                    val auth = it.getString(it.getColumnIndex("password"))
                    val type = it.getInt(it.getColumnIndex("type"))
                    val group = it.getInt(it.getColumnIndex("parent"))
                    val name = it.getString(it.getColumnIndex("name"))
                    val mac = it.getString(it.getColumnIndex("MAC"))
                    // Email, password, type, parent, name, MAC and the stored state all come from
                    // the existing row, so only fields taken from evCharger change.
                    val values = prepareEVCharger(id, email, auth, type, group, name, mac,
                        it.getLong(it.getColumnIndex("lastModificationRelay")),
                        it.getInt(it.getColumnIndex("isOnOrOff")),
                        it.getLong(it.getColumnIndex("lastModificationPowerLevel")),
                        it.getInt(it.getColumnIndex("powerLevel")),
                        it.getInt(it.getColumnIndex("userOverride")),
                        it.getLong(it.getColumnIndex("lastModificationUserOverride")),
                        evCharger)
                    // The row is matched by evCharger.deviceId, not by id.
                    contentResolver.update(DBEVChargerEntity.URI, values, "id" +
                            " = ?", arrayOf(evCharger.deviceId.toString()))
                }
                it.close()
            }
        } else {
            contentResolver.delete(DBEVChargerEntity.URI, "id = ?",
                arrayOf(id.toString()))
        }
    }

    override fun updateEVChargerIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val values = ContentValues()
        values.put(key, value)
        if (lastModificationKey != null) {
            // Only set when a key is given, using milliseconds since the epoch.
            values.put(lastModificationKey, System.currentTimeMillis())
        }
        val sb = StringBuilder()
        val selectionArgs = Array(ids.size) { "" }
        // For ids [3, 7] this builds "id = ? OR id = ?" with arguments ["3", "7"]. An empty array
        // gives an empty selection string.
        ids.forEachIndexed { index, id ->
            sb.append("id").append(" = ?")
            if (index != ids.size - 1) {
                sb.append(" OR ")
            }
            selectionArgs[index] = id.toString()
        }
        contentResolver.update(DBEVChargerEntity.URI, values, sb.toString(), selectionArgs)
    }
}
