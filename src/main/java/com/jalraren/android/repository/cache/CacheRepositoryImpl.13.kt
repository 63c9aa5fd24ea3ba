package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    override suspend fun rewriteThermostats(baseInfo: IdsUtils.BaseInfo, thermostats: List<ApiThermostatEntity>) {
        // Slots follow the query order below: 0 Ct, 1 Ptac, 2 Mitsubishi, 3 Emerson. A slot stays
        // null if its query returns null.
        val oldValues = arrayOfNulls<Cursor>(4)
        // The last two Ct columns are "lastModificationHeat" at index 9 and "lastSentSchedule" at
        // index 10.
        oldValues[0] = contentResolver.query(DBThermostatCtEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "fanMode",// 4
            "lastModificationFan", // 5
            "coolTemperature",// 6
            "lastModificationCool", // 7
            "heatTemperature",// 8
            "lastModificationHeat",
            "lastSentSchedule"
        ), null, null, null)
        oldValues[1] = contentResolver.query(DBThermostatPtacEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "fanMode",// 4
            "lastModificationFan", // 5
            "offset",// 6
            "lastModificationOffset",// 7
            "coolTemperature",// 8
            "lastModificationCool",// 9
            "heatTemperature",// 10
            "lastModificationHeat",// 11
            "setpointMode",// 12
            "userOverride",// 13
            "lastModificationUserOverride"// 14
        ), null, null, null)
        oldValues[2] = contentResolver.query(DBThermostatMitsubishiEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "offset",// 2
            "lastModificationOffset",// 3
            "coolTemperature",// 4
            "lastModificationCool",// 5
            "heatTemperature",// 6
            "lastModificationHeat",// 7
            "setpointMode",// 8
            "userOverride",// 9
            "lastModificationUserOverride"// 10
        ), null, null, null)
        oldValues[3] = contentResolver.query(DBThermostatEmersonEntity.URI, arrayOf(
            "_id", // 0
            "id", // 1
            "mode",// 2
            "lastModificationMode",// 3
            "offset",// 4
            "lastModificationOffset",// 5
            "coolTemperature",// 6
            "lastModificationCool",// 7
            "heatTemperature",// 8
            "lastModificationHeat",// 9
            "setpointMode",// 10
            "userOverride",// 11
            "lastModificationUserOverride"// 12
        ), null, null, null)
        // Type 1 commodity rows are deleted before the batch is built and outside the try, so they
        // stay deleted even if the batch later fails.
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(1.toString()))
        try {
            // The cursors are passed in still open. They must not be closed until the await below
            // has returned, which is why closing happens only in finally.
            val saveThermostatsDeffered = saveThermostats(oldValues, baseInfo, thermostats)
            // RemoteException and OperationApplicationException are printed and swallowed, so the
            // caller cannot tell the write failed. Other exceptions propagate after finally runs.
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", saveThermostatsDeffered.await())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        } catch (ignored: OperationApplicationException) {
            ignored.printStackTrace()
        } finally {
            // The safe call skips slots whose query returned null.
            for (cursor in oldValues) cursor?.close()
        }
    }

    /**
     * No old rows are read here, so any previous per-device settings are lost. Every known device
     * is rewritten with default values.
     */
    override suspend fun rewriteThermostatsByShortData(baseInfo: IdsUtils.BaseInfo) {
        contentResolver.delete(DBCommodityEntity.URI, "type = ?", arrayOf(1.toString()))
        try {
            val saveThermostatsDeffered = saveThermostatsByShortData(baseInfo)
            contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", saveThermostatsDeffered.await())
        } catch (ignored: RemoteException) {
            ignored.printStackTrace()
        } catch (ignored: OperationApplicationException) {
            ignored.printStackTrace()
        }
    }

    /**
     * This is not lazy. All four thermostat tables are emptied when this is called, before the
     * returned batch is applied. If the batch then fails, the tables stay empty.
     */
    override fun saveThermostatsByShortData(
            baseInfo: IdsUtils.BaseInfo
    ): Deferred<ArrayList<ContentProviderOperation>> {
        val batch = arrayListOf<ContentProviderOperation>()

        // ids, emails, auths, groups, names and macs are read in parallel by the index of types.
        // Each must be at least as long as types, or this throws IndexOutOfBoundsException.
        for (i in baseInfo.types.indices) {
            val type = baseInfo.types[i]
            val id = baseInfo.ids[i]
            // -1 marks a device without stored data
            if (id == -1) continue
            val contentValue =
                when (type) {
                    // Only types 240, 105, 9 and 7 produce a row. Any other type maps to null and
                    // is skipped.
                    240 -> {
                        // Unlike the other prepare calls, this one gets no id argument, so the put
                        // below is the only place the Ct id is set.
                        val thermostatCt = prepareThermostatCt(
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0L,
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            null,
                            -1 ,
                            0,
                            null
                        )
                        // put replaces any "id" value the prepare call may already have set.
                        thermostatCt.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatCtEntity.URI)
                            .withValues(thermostatCt)
                            .build()
                    }
                    105 -> {
                        val thermostatPtac = prepareThermostatPtac(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0,
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            null,
                            0,
                            0,
                            null
                        )
                        thermostatPtac.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatPtacEntity.URI)
                            .withValues(thermostatPtac)
                            .build()
                    }
                    9 -> {
                        val thermostatMitsubishi = prepareThermostatMitsubishi(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            null,
                            0,
                            0,
                            null
                        )
                        thermostatMitsubishi.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatMitsubishiEntity.URI)
                            .withValues(thermostatMitsubishi)
                            .build()
                    }
                    7 -> {
                        val thermostatEmerson = prepareThermostatEmerson(
                            baseInfo.ids[i],
                            baseInfo.emails[i],
                            baseInfo.auths[i],
                            baseInfo.types[i],
                            baseInfo.groups[i],
                            baseInfo.names[i],
                            baseInfo.macs[i],
                            0,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            0F,
                            0,
                            1,
                            -1,
                            0,
                            0,
                            0,
                            null
                        )
                        thermostatEmerson.put("id", id)
                        ContentProviderOperation.newInsert(DBThermostatEmersonEntity.URI)
                            .withValues(thermostatEmerson)
                            .build()
                    }
                    else -> null
                }
            contentValue?.let { batch.add(it) }
        }
        // These deletes run after the loop but before the batch is returned. A rewrite therefore
        // replaces rows rather than adding to them.
        contentResolver.delete(DBThermostatCtEntity.URI, null, null)
        contentResolver.delete(DBThermostatPtacEntity.URI, null, null)
        contentResolver.delete(DBThermostatMitsubishiEntity.URI, null, null)
        contentResolver.delete(DBThermostatEmersonEntity.URI, null, null)

        // The deferred is already complete, so await returns the batch at once without suspending.
        return CompletableDeferred(batch)
    }

}
