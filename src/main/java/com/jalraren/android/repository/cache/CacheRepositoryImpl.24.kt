package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.db.entity.DBNewCtEntity
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity
import com.jalraren.android.data.db.entity.DBSensorEntity
import com.jalraren.android.domain.entity.device.sky_snap.NewCt
import com.jalraren.android.domain.entity.device.sky_snap.Sensor
import com.jalraren.android.util.IdsUtils
import com.jalraren.android.util.TimeUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    /**
     * The query runs on the calling thread, and the Deferred is already complete when returned. A
     * null cursor yields an empty list.
     */
    override fun getSkySnapsNewCtList(snapId: Int): Deferred<List<NewCt>> {
        val result = mutableListOf<NewCt>()
        contentResolver.query(
            DBNewCtEntity.URI,
            null,
            "deviceId = ?",
            arrayOf(snapId.toString()),
            "id ASC"
        )?.run {
            for (i in 0 until count) {
                moveToPosition(i)
                result.add(NewCt.fromCursor(this))
            }
            close()
        }
        return CompletableDeferred(result)
    }

    override fun getSkySnapsSensors(snapId: Int): Deferred<List<Sensor>> {
        val result = mutableListOf<Sensor>()
        contentResolver.query(
            DBSensorEntity.URI,
            null,
            "deviceId = ?",
            arrayOf(snapId.toString()),
            "id ASC"
        )?.run {
            for (i in 0 until count) {
                moveToPosition(i)
                // The row position is passed along because Sensor.fromCursor takes it as a second
                // argument.
                result.add(Sensor.fromCursor(this, i))
            }
            close()
        }
        return CompletableDeferred(result)
    }

    override fun saveSkySnaps(
        oldValues: Cursor?,
        baseInfo: IdsUtils.BaseInfo,
        skySnaps: List<Any>
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()

        skySnaps.forEachIndexed { i, any ->
            var oldCurrentSensor = 0
            var oldCurrentCt = 0

            val item = any as ApiSkySnapEntity
            val id = item.deviceId

            // Each item rescans the cursor from its first row. With n items and m old rows this is
            // n × m reads.
            oldValues?.run {
                if (moveToFirst()) {
                    val idIndex = getColumnIndex("id")
                    val currentCtIndex = getColumnIndex("currentCt")
                    val currentSensorIndex = getColumnIndex("currentSensor")

                    do {
                        // A null deviceId never matches, so that device's selections start at 0.
                        if (id != null && id == getInt(idIndex)) {
                            oldCurrentCt = getInt(currentCtIndex)
                            oldCurrentSensor = getInt(currentSensorIndex)
                            break
                        }
                    } while (moveToNext())
                }
            }

            // The baseInfo lists are read by the same index i as skySnaps. Each must have at least
            // skySnaps.size entries of the cast type, or this throws.
            val values = with(baseInfo) {
                prepareSkySnap(
                    emails[i] as String,
                    auths[i] as String,
                    types[i] as Int,
                    groups[i] as Int,
                    names[i] as String,
                    macs[i] as String,
                    oldCurrentSensor,
                    oldCurrentCt,
                    item
                )
            }.also { it.put("id", baseInfo.ids[i] as Int) }

            ops.add(ContentProviderOperation.newInsert(DBNewSkySnapEntity.URI)
                .withValues(values).build())
        }

        // This delete runs now, while the inserts in ops only run when the caller applies the
        // batch. Until then the table is empty.
        contentResolver.delete(DBNewSkySnapEntity.URI, null, null)

        return CompletableDeferred(ops)
    }

    override fun saveSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val ops = ArrayList<ContentProviderOperation>()

        baseInfo.types.forEachIndexed { i, any ->
            val type = any as Int
            // Only entries of type 250 with an id other than -1 are written. With no snap, no CT
            // or sensor rows are made, lastUpdate is null and both selections reset to 0.
            if ((baseInfo.ids[i] as Int) != -1 && type == 250) {
                val values = with(baseInfo) {
                    prepareSkySnap(
                        emails[i] as String,
                        auths[i] as String,
                        types[i] as Int,
                        groups[i] as Int,
                        names[i] as String,
                        macs[i] as String,
                        0,
                        0,
                        null
                    )
                }.also { it.put("id", baseInfo.ids[i] as Int) }

                ops.add(
                    ContentProviderOperation.newInsert(DBNewSkySnapEntity.URI)
                        .withValues(values).build()
                )
            }
        }

        contentResolver.delete(DBNewSkySnapEntity.URI, null, null)

        return CompletableDeferred(ops)
    }

    override suspend fun rewriteSkySnaps(baseInfo: IdsUtils.BaseInfo, skySnaps: List<ApiSkySnapEntity>) {
        // Read before saveSkySnaps deletes the snap table, so each device keeps its currentSensor
        // and currentCt selection. The cursor stays open until the finally block.
        val oldValues = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            null,
            null,
            null
        )

        // Cleared before saveSkySnaps runs, because prepareSkySnap inserts fresh CT and sensor
        // rows while it builds the batch. Deleting afterwards would remove them.
        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)

        try {
            val ops = saveSkySnaps(oldValues, baseInfo, skySnaps).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            oldValues?.close()
        }
    }

    override suspend fun rewriteSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)

        try {
            val ops = saveSkySnapsByShortData(baseInfo).await()
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", ops)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    override fun updateSkySnap(id: Int, apiSkySnap: ApiSkySnapEntity) {
        if (apiSkySnap.deviceId == -1) {
            contentResolver.delete(
                DBNewSkySnapEntity.URI,
                "id = ?",
                arrayOf(apiSkySnap.deviceId.toString())
            )
        } else {
            // The update only happens when a row with this id already exists. Email, password,
            // type, parent, name, MAC and the current selections are copied from that row, so only
            // lastUpdate and the child rows change.
            contentResolver.query(
                DBNewSkySnapEntity.URI,
                DBNewSkySnapEntity.PROJECTIONS_FOR_UPDATE,
                "id = ?",
                arrayOf(id.toString()),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    contentResolver.delete(
                        DBSensorEntity.URI,
                        "deviceId = ?",
                        arrayOf(id.toString())
                    )
                    contentResolver.delete(
                        DBNewCtEntity.URI,
                        "deviceId = ?",
                        arrayOf(id.toString())
                    )
                    with(cursor) {
                        prepareSkySnap(
                            getString(getColumnIndex("email")),
                            getString(getColumnIndex("password")),
                            getInt(getColumnIndex("type")),
                            getInt(getColumnIndex("parent")),
                            getString(getColumnIndex("name")),
                            getString(getColumnIndex("MAC")),
                            getInt(getColumnIndex("currentSensor")),
                            getInt(getColumnIndex("currentCt")),
                            apiSkySnap
                        )
                    }.also { values ->
                        contentResolver.update(
                            DBNewSkySnapEntity.URI,
                            values,
                            "id = ?",
                            arrayOf(id.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * key is used directly as the column name, for example "currentSensor".
     */
    override fun updateNewSkySnapIntField(id: Int, key: String, value: Int) {
        val values = ContentValues().apply {
            put(key, value)
        }

        contentResolver.update(
            DBNewSkySnapEntity.URI,
            values,
            "id = ?",
            arrayOf(id.toString())
        )
    }

    private fun prepareSkySnap(
        email: String,
        password: String,
        type: Int,
        parent: Int,
        name: String,
        mac: String,
        oldCurrentSensor: Int,
        oldCurrentCt: Int,
        snap: ApiSkySnapEntity?
    ): ContentValues {
        val values = ContentValues().apply {
            put("type", type)
            put("currentSensor", oldCurrentSensor)
            put("currentCt", oldCurrentCt)
            put("parent", parent)

            writeValueOrNull(this, "email", email)
            writeValueOrNull(this, "password", password)
            writeValueOrNull(this, "name", name)
            writeValueOrNull(this, "MAC", mac)
            // A null or empty time stores a null lastUpdate. Otherwise the final character is
            // dropped before conversion, so "…Z" becomes "…".
            snap?.time?.takeIf { it.isNotEmpty() }?.let {
                put("lastUpdate", TimeUtils.getUTCFromDate(it.substring(0, it.length - 1)))
            } ?: putNull("lastUpdate")
        }

        // The CT and sensor rows are written here at once through bulkInsert, not through the
        // returned batch. That is why callers clear those tables before building the snap values.
        snap?.ct?.let { cts ->
            contentResolver.bulkInsert(
                DBNewCtEntity.URI,
                cts.map { prepareCt(snap.deviceId, it) }.toTypedArray()
            )
        }

        snap?.sensors?.let { sensors ->
            contentResolver.bulkInsert(
                DBSensorEntity.URI,
                sensors.indices.map {
                    prepareSensor(snap.deviceId, sensors[it].id, sensors[it].data, sensors[it].units, sensors[it].type)
                }.toTypedArray()
            )
        }

        return values
    }

}
