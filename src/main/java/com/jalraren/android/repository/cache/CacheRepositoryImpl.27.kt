package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.db.entity.DBCameraEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBEVChargerEntity
import com.jalraren.android.data.db.entity.DBEagleMeterEntity
import com.jalraren.android.data.db.entity.DBGroupEntity
import com.jalraren.android.data.db.entity.DBNewCtEntity
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.data.db.entity.DBSensorEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.util.IdsUtils
import com.jalraren.android.util.TimeUtils

// Rewrites the cached meter rows and builds and writes their content values.
class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    companion object {
        private const val AUTHORITY = "com.jalraren.android.SCNContentProvider"
        private const val CACHE_TIMEOUT = 45000
        private const val INT_EMPTY_VALUE = -1
    }

    /**
     * The previous rows are queried before the table is emptied so that saveMeters can still read
     * them while building the new batch. The cursor is closed in finally, even when the batch
     * fails.
     */
    override suspend fun rewriteMeters(baseInfo: IdsUtils.BaseInfo, meterEntities: List<ApiMeterEntity>) {
        contentResolver.apply {
            val oldMeters = query(DBEagleMeterEntity.URI, DBEagleMeterEntity.PROJECTION, null, null, null)
            // If applyBatch then throws RemoteException or OperationApplicationException, the
            // error is only printed and the deleted rows are not restored.
            delete(DBEagleMeterEntity.URI, null, null)
            try {
                val transactionOps = saveMeters(oldMeters, baseInfo, meterEntities).await()
                applyBatch(AUTHORITY, transactionOps)
            } catch (e: RemoteException) {
                e.printStackTrace()
            } catch (e: OperationApplicationException) {
                e.printStackTrace()
            } finally {
                oldMeters?.close()
            }
        }
    }

    /**
     * This empties the meter table first and then writes only what saveMetersByShortData builds.
     * It reads no old rows.
     */
    override suspend fun rewriteMetersByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBEagleMeterEntity.URI, null, null)
        try {
            val transactionOps = saveMetersByShortData(baseInfo).await()
            contentResolver.applyBatch(AUTHORITY, transactionOps)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updateMeters(id: Int, meterEntity: ApiMeterEntity) {
        // A deviceId of -1 removes the cached row instead of updating it.
        if (meterEntity.deviceId == INT_EMPTY_VALUE) {
            contentResolver.delete(DBEagleMeterEntity.URI, "id = ?", arrayOf(id.toString()))
        } else {
            contentResolver.query(
                DBEagleMeterEntity.URI,
                DBEagleMeterEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?",
                arrayOf(id.toString()),
                null
            )?.apply {
                // If no row matches id, or the query returns null, nothing is written.
                if (moveToFirst()) {
                    with(meterEntity) {
                        val type = getInt(getColumnIndex("type"))
                        val name: String = getString(getColumnIndex("name"))
                        val mac: String = getString(getColumnIndex("MAC"))
                        val parent = getInt(getColumnIndex("parent"))
                        val mfg: String = getString(getColumnIndex("mfg"))
                        val mdl: String = getString(getColumnIndex("mfl"))
                        val uri: String = getString(getColumnIndex("url"))
                        val current = getFloat(getColumnIndex("current"))
                        val total = getFloat(getColumnIndex("total"))
                        val lastUpdate = getLong(getColumnIndex("lastUpdate"))
                        val contentValues = prepareMeters(
                            type, name, mac, parent, mfg, mdl, uri, current, total, lastUpdate, this
                        )
                        // The row is read by id but updated where id equals meterEntity.deviceId.
                        contentResolver.update(
                            DBEagleMeterEntity.URI,
                            contentValues,
                            "id = ?",
                            arrayOf(meterEntity.deviceId.toString())
                        )
                    }
                }
                close()
            }
        }
    }

    // A zero reading from the server keeps the cached value.
    private fun prepareMeters(
        type: Int,
        name: String,
        mac: String,
        parent: Int,
        mfg: String,
        mdl: String,
        url: String,
        current: Float,
        total: Float,
        time: Long,
        meterEntity: ApiMeterEntity?
    ): ContentValues {
        // When meterEntity is null, current and total are stored as NULL, not as the cached
        // values.
        return prepareMeter(type, name, mac, parent, mfg, mdl, url).apply {
            put(
                "current",
                meterEntity?.let { if (it.current == 0F) current else it.current }
            )
            put(
                "total",
                meterEntity?.let { if (it.total == 0F) total else it.total }
            )
            // The server time is converted to millis. A null entity or a converted value of 0
            // keeps the cached lastUpdate.
            val updateTime = meterEntity?.let { TimeUtils.convertTimestampToMillis(it.time) }
            if (updateTime != null && updateTime != 0L) {
                put("lastUpdate", updateTime)
            } else {
                put("lastUpdate", time)
            }
        }
    }

    private fun prepareMeter(
        type: Int,
        name: String,
        mac: String,
        parent: Int,
        mfg: String,
        mdl: String,
        url: String
    ): ContentValues {
        return ContentValues().apply {
            put("type", type)
            put("parent", parent)
            writeValueOrNull(this, "name", name)
            writeValueOrNull(this, "MAC", mac)
            writeValueOrNull(this, "mfg", mfg)
            writeValueOrNull(this, "mfl", mdl)
            writeValueOrNull(this, "url", url)
        }
    }

    /**
     * Each table is deleted in a separate call, not in one batch, so a failure partway leaves the
     * earlier tables already empty.
     */
    override fun clearCache() {
        with(contentResolver) {
            delete(DBThermostatCtEntity.URI, null, null)
            delete(DBThermostatPtacEntity.URI, null, null)
            delete(DBThermostatMitsubishiEntity.URI, null, null)
            delete(DBThermostatEmersonEntity.URI, null, null)
            delete(DBPoolPumpEntity.URI, null, null)
            delete(DBWaterHeaterEntity.URI, null, null)
            delete(DBNewSkySnapEntity.URI, null, null)
            delete(DBEVChargerEntity.URI, null, null)
            delete(DBCameraEntity.URI, null, null)
            delete(DBEagleMeterEntity.URI, null, null)
            delete(DBGroupEntity.URI, null, null)
            delete(DBNewCtEntity.URI, null, null)
            delete(DBSensorEntity.URI, null, null)
            delete(DBCommodityEntity.URI, null, null)
        }
    }

    /**
     * CACHE_TIMEOUT is in milliseconds (45 s). A row modified at 10,000 is stale from 55,000 on,
     * since 55,000 - 10,000 >= 45,000.
     */
    private fun shouldUpdateCache(lastModification: Long) = (System.currentTimeMillis() - lastModification) >= CACHE_TIMEOUT

    /**
     * A null string becomes SQL NULL. An empty string is stored as it is.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: String?) {
        when {
            value != null -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }

    /**
     * -1F is stored as SQL NULL. Other values, 0F included, are stored as given.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: Float?) {
        when (value != null && value != -1F) {
            true -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }

    /**
     * -1 (INT_EMPTY_VALUE) is stored as SQL NULL. For example, -1 gives NULL and 0 gives 0.
     */
    private fun writeValueOrNull(cv: ContentValues, key: String, value: Int?) {
        when (value != null && value != -1) {
            true -> cv.put(key, value)
            else -> cv.putNull(key)
        }
    }
}
