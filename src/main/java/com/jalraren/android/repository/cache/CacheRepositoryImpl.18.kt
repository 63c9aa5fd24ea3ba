package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.util.IdsUtils
import com.jalraren.android.util.TimeUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Cache repository implementation backed by the content resolver.
 */
class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    companion object {
        /**
         * applyBatch is sent to this authority, so it must match the provider behind the entity
         * URIs.
         */
        const val AUTHORITY = "com.jalraren.android.SCNContentProvider"
    }

    override suspend fun rewriteWaterHeatersByShortData(baseInfo: IdsUtils.BaseInfo) {
        // Removes every type-2 commodity row before the batch runs. If applyBatch then throws, the
        // error is only printed, so those rows stay deleted.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(2.toString()))
        try {
            val operations = saveWaterHeatersByShortData(baseInfo).await()
            contentResolver.applyBatch(AUTHORITY, operations)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updateWaterHeater(id: Int,
                                   waterHeater: ApiWaterHeaterEntity) {
        val deviceId = waterHeater.deviceId
        // A deviceId of -1 deletes the row instead of updating it.
        if (deviceId != null && deviceId == -1) {
            contentResolver.delete(DBWaterHeaterEntity.URI, "id = ?", arrayOf(id.toString()))

        } else {
            // If the cursor is null, the method returns without changing anything.
            var query: Cursor? = contentResolver.query(DBWaterHeaterEntity.URI,
                    DBWaterHeaterEntity.PROJECTIONS_FOR_UPDATE, "id = ?", arrayOf(id.toString()), null) ?: return

            if (query!!.moveToFirst()) {
                // Clears commodity rows for this id first, because prepareWaterHeater bulk-inserts
                // a fresh set for the same id while it builds the values.
                contentResolver.delete(DBCommodityEntity.URI, "id = ?", arrayOf(id.toString()))
                val cv = prepareWaterHeater(
                        id,
                        query.getString(query.getColumnIndex("email")),
                        query.getString(query.getColumnIndex("password")),
                        query.getInt(query.getColumnIndex("type")),
                        query.getInt(query.getColumnIndex("parent")),
                        query.getString(query.getColumnIndex("name")),
                        query.getString(query.getColumnIndex("MAC")),
                        query.getLong(query.getColumnIndex("lastModification")),
                        query.getInt(query.getColumnIndex("isOnOrOff")),
                        query.getString(query.getColumnIndex("lastSentSchedule")),
                        query.getInt(query.getColumnIndex("userOverride")),
                        query.getLong(query.getColumnIndex("lastModificationUserOverride")),
                        waterHeater
                )
                contentResolver.update(DBWaterHeaterEntity.URI, cv, "id = ?", arrayOf(waterHeater.deviceId.toString()))
            }
            query.close()
        }
    }

    override fun updateWaterHeaterIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String?) {
        val cv = ContentValues()
        cv.put(key, value)
        // Stamps the row with the current time. prepareWaterHeater later passes these timestamps
        // to shouldUpdateCache to choose between server and cached values.
        cv.put("lastModification", System.currentTimeMillis())
        if (lastModificationKey != null) {
            cv.put(lastModificationKey, System.currentTimeMillis())
        }
        val stringBuilder = StringBuilder()
        // Builds one placeholder per id, so ids [4, 7] give "id = ? OR id = ?" with arguments
        // ["4", "7"]. An empty array gives an empty selection.
        ids.forEachIndexed { index, _ ->
            stringBuilder.append("id = ?")
            if (index != ids.size - 1) stringBuilder.append(" OR ")
        }
        contentResolver.update(DBWaterHeaterEntity.URI, cv, stringBuilder.toString(), ids.map(Int::toString).toTypedArray())
    }

    override fun updateWaterHeaterStringFields(ids: IntArray, key: String, value: String) {
        val cv = ContentValues()
        cv.put(key, value)
        cv.put("lastModification", System.currentTimeMillis())
        val stringBuilder = StringBuilder()
        ids.forEachIndexed { index, _ ->
            stringBuilder.append("id = ?")
            if (index != ids.size - 1) stringBuilder.append(" OR ")
        }
        contentResolver.update(DBWaterHeaterEntity.URI, cv, stringBuilder.toString(), ids.map(Int::toString).toTypedArray())
    }

    private fun prepareEVCharger(id: Int, email: String?, password: String?, type: Int, parent: Int,
                                 name: String?, mac: String?,
                                 lastModificationRelay: Long, relay: Int,
                                 lastModificationPowerLevel: Long, powerLevel: Int,
                                 userOverride: Int, lastModificationUserOverride: Long,
                                 evCharger: ApiEVChargerEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)
        cv.put("lastModificationRelay", lastModificationRelay)
        cv.put("lastModificationPowerLevel", lastModificationPowerLevel)
        cv.put("lastModificationUserOverride", lastModificationUserOverride)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "operationalState", evCharger?.state)
        writeValueOrNull(cv, "override", evCharger?.override)
        writeValueOrNull(cv, "MAC", mac)
        evCharger?.version?.let { version ->
            cv.put("firmware", version.firmware)
            cv.put("buildTime", version.buildTime)
        }
        // Each field has its own timestamp, so shouldUpdateCache decides relay, power level and
        // user override separately: when it returns true the server value is written, otherwise
        // the cached value read from the row is kept.
        if (shouldUpdateCache(lastModificationRelay)) {
            writeValueOrNull(cv, "isOnOrOff", evCharger?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", relay)
        }
        if (shouldUpdateCache(lastModificationPowerLevel)) {
            writeValueOrNull(cv, "powerLevel", evCharger?.powerLevel)
        } else {
            writeValueOrNull(cv, "powerLevel", powerLevel)
        }
        if (shouldUpdateCache(lastModificationUserOverride)) {
            writeValueOrNull(cv, "userOverride", evCharger?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }
        val time = evCharger?.time
        if (time != null && time.isNotEmpty()) {
            // Drops the final character of the server time string before converting it. The
            // non-empty check keeps the substring end from going negative.
            val date = time.substring(0, time.length - 1)
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(date))

        } else {
            cv.putNull("lastUpdate")
        }
        evCharger?.commodities?.let { entities ->
            contentResolver.bulkInsert(DBCommodityEntity.URI, Array(entities.size) { prepareCommodity(id, 3, entities[it]) })
        }
        return cv
    }

    private fun prepareWaterHeater(id: Int, email: String, password: String, type: Int, parent: Int,
                                   name: String, mac: String,
                                   lastModificationDate: Long, isOnOrOff: Int, lastSendSchedule: String?,
                                   userOverride: Int, lastModificationDateUserOverride: Long,
                                   waterHeater: ApiWaterHeaterEntity?): ContentValues {
        val cv = ContentValues()
        cv.put("type", type)
        cv.put("parent", parent)
        cv.put("lastModification", lastModificationDate)
        cv.put("lastModificationUserOverride", lastModificationDateUserOverride)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "MAC", mac)
        writeValueOrNull(cv, "operationalState", waterHeater?.state)
        writeValueOrNull(cv, "override", waterHeater?.override)
        writeValueOrNull(cv, "lastSentSchedule", lastSendSchedule)
        waterHeater?.version?.let { version ->
            cv.put("firmware", version.firmware)
            cv.put("buildTime", version.buildTime)
        }
        if (shouldUpdateCache(lastModificationDate)) {
            writeValueOrNull(cv, "isOnOrOff", waterHeater?.relay)
        } else {
            writeValueOrNull(cv, "isOnOrOff", isOnOrOff)
        }
        if (shouldUpdateCache(lastModificationDateUserOverride)) {
            writeValueOrNull(cv, "userOverride", waterHeater?.userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", userOverride)
        }
        val time = waterHeater?.time
        if (time != null && time.isNotEmpty()) {
            val date = time.substring(0, time.length - 1)
            cv.put("lastUpdate", TimeUtils.getUTCFromDate(date))

        } else {
            cv.putNull("lastUpdate")
        }
        val sensors = waterHeater?.sensors
        if (sensors != null) {
            var relativeHumiditySensor = -1
            var temperatureSensor = -1
            // Only the first two sensor lists are read, taking the first number of each, and any
            // later lists are ignored. For example, [[5, 9], []] gives sensor1 = 5 and sensor2 =
            // -1.
            sensors.forEachIndexed { index, sensor ->
                when (index) {
                    0 -> relativeHumiditySensor = if (sensor != null && sensor.isNotEmpty()) sensor[0] else -1
                    1 -> temperatureSensor = if (sensor != null && sensor.isNotEmpty()) sensor[0] else -1
                }
            }
            writeValueOrNull(cv, "sensor1", relativeHumiditySensor)
            writeValueOrNull(cv, "sensor2", temperatureSensor)
        } else {
            cv.putNull("sensor1")
            cv.putNull("sensor2")
        }

        // Commodity rows are inserted as a side effect while the values are built, before the
        // caller writes the row. Water heaters use type 2, and EV chargers use 3.
        waterHeater?.commodities?.let { entities ->
            contentResolver.bulkInsert(DBCommodityEntity.URI, Array(entities.size) { prepareCommodity(id, 2, entities[it]) })
        }
        return cv
    }

    override suspend fun getPoolPump(id: Int): Deferred<PoolPump?> {
	    val query = contentResolver.query(
	    		DBPoolPumpEntity.URI,
			    null,
			    "id = ?",
			    arrayOf("$id"),
			    null
	    ) ?: return CompletableDeferred(value = null)
	    // use closes the cursor on every return path, including the early return when no row
	    // matches.
	    query.use { cursor ->
		    if (!cursor.moveToFirst()) return CompletableDeferred(value = null)
		    val pump = PoolPump.fromCursor(cursor)
		    pump.groupName = getDevicePath(pump.parent).await()
		    pump.commodities = getCommodity(id).await()
		    // A commodity with code 0 supplies the pump's power, and an instantaneous value of -1
		    // is stored as 0. If several have code 0, the last one wins.
		    for (commodity: Commodity in pump.commodities) {
			    if (commodity.code == 0) {
				    pump.power = if (commodity.instantaneous == -1f) 0f else commodity.instantaneous
			    }
		    }
		    // Every await has already finished, so the Deferred is returned already completed.
		    return CompletableDeferred(value = pump)
	    }
    }
}
