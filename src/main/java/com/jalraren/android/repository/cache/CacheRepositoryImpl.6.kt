package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.db.entity.DBCameraEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBEVChargerEntity
import com.jalraren.android.data.db.entity.DBEagleMeterEntity
import com.jalraren.android.data.db.entity.DBNewCtEntity
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity
import com.jalraren.android.data.db.entity.DBPoolPumpEntity
import com.jalraren.android.data.db.entity.DBSensorEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.util.IdsUtils

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver,
) : CacheRepository {

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override suspend fun rewriteAllDevices(
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<*>>,
    ) {
        // The queries run before the deletes below and the cursors stay open until the batch is
        // awaited and applied. The finally block closes them, skipping any null cursor the
        // resolver returned.
        val cursors = arrayOf(
            contentResolver.query(DBThermostatCtEntity.URI,
                DBThermostatCtEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatPtacEntity.URI,
                DBThermostatPtacEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatMitsubishiEntity.URI,
                DBThermostatMitsubishiEntity.PROJECTION, null, null, null),
            contentResolver.query(DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION, null, null, null),
            contentResolver.query(DBWaterHeaterEntity.URI,
                DBWaterHeaterEntity.PROJECTION, null, null, null),
            contentResolver.query(DBEVChargerEntity.URI,
                DBEVChargerEntity.PROJECTION, null, null, null),
            contentResolver.query(DBPoolPumpEntity.URI,
                DBPoolPumpEntity.PROJECTION, null, null, null),
            contentResolver.query(DBNewSkySnapEntity.URI,
                DBNewSkySnapEntity.PROJECTION, null, null, null),
            contentResolver.query(DBEagleMeterEntity.URI,
                DBEagleMeterEntity.PROJECTION, null, null, null),
        )
        // These four tables are emptied outside the try, so a failed or skipped batch leaves them
        // empty.
        contentResolver.delete(DBNewCtEntity.URI, null, null)
        contentResolver.delete(DBSensorEntity.URI, null, null)
        contentResolver.delete(DBCameraEntity.URI, null, null)
        contentResolver.delete(DBCommodityEntity.URI, null, null)
        try {
            // Only the two exceptions below are caught and printed. Any other failure propagates,
            // but the cursors are still closed.
            val operationsAsync = saveAllDevices(cursors, allBaseInfo, apiDeviceEntities)
            val operations = operationsAsync.await()
            // An empty operation list skips applyBatch entirely.
            if (operations.isNotEmpty()) {
                contentResolver.applyBatch("com.jalraren.android.SCNContentProvider", operations)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        } finally {
            cursors.forEach { cursor ->
                cursor?.close()
            }
        }
    }

    override fun updateDevicesVersions(versions: List<ApiDeviceVersionEntity>) {
        versions.forEach { version ->
            version?.let {
                val contentValues = ContentValues()
                contentValues.put("firmware", version.firmware)
                contentValues.put("buildTime", version.buildTime)
                // An unlisted type throws and stops the loop. Updates already made for earlier
                // versions stay applied. For example, type 110 updates the EV charger table, and
                // type 250 throws.
                val uri = when (version.deviceType) {
                    5,
                    106,
                    107,
                    108,
                    109,
                    112,
                    -> DBWaterHeaterEntity.URI
                    9 -> DBThermostatMitsubishiEntity.URI
                    7 -> DBThermostatEmersonEntity.URI
                    105 -> DBThermostatPtacEntity.URI
                    8,
                    110,
                    113,
                    -> DBEVChargerEntity.URI
                    239,
                    240,
                    241,
                    242,
                    243,
                    -> DBThermostatCtEntity.URI
                    else -> throw IllegalStateException("Unsupported device type!")
                }
                // Rows are matched on the id column. An unknown id updates zero rows without
                // error.
                contentResolver
                    .update(uri, contentValues, "id = ?", arrayOf(version.deviceId.toString()))
            }
        }
    }

    /**
     * Each type number must map to the same table as in the other methods here. For example, 239
     * to 243 all go to the CT thermostat table.
     */
    override fun saveDevice(deviceId: Int, type: Int, group: Int, name: String) {
        val deviceContentValues = prepareDevice(deviceId.toString(), type, group, name)
        val uri = when (type) {
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI
            9 -> DBThermostatMitsubishiEntity.URI
            7 -> DBThermostatEmersonEntity.URI
            105 -> DBThermostatPtacEntity.URI
            250 -> DBNewSkySnapEntity.URI
            8,
            110,
            113,
            -> DBEVChargerEntity.URI
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI
            // A type with no table in this list returns without inserting anything.
            111,
            114,
            -> DBPoolPumpEntity.URI
            else -> return
        }
        contentResolver.insert(uri, deviceContentValues)
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun editDeviceJalraRen(
        id: Int,
        @DeviceType type: Int,
        name: String,
        groupId: Int,
    ) {
        // Every table here keys on the id column. Only name and parent are rewritten, and an
        // unlisted type is ignored.
        val pair = when (type) {
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI to "id"
            250 -> DBNewSkySnapEntity.URI to "id"
            350 -> DBEagleMeterEntity.URI to "id"
            8,
            110,
            113,
            -> DBEVChargerEntity.URI to "id"
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI to "id"
            9 -> DBThermostatMitsubishiEntity.URI to
                "id"
            7 -> DBThermostatEmersonEntity.URI to
                "id"
            105 -> DBThermostatPtacEntity.URI to
                "id"
            111,
            114,
            -> DBPoolPumpEntity.URI to "id"
            else -> return
        }
        editDeviceJalraRenUtil(pair.first, pair.second, id, "name", name,
            "parent", groupId)
    }

    override fun editDeviceCamera(
        id: Int,
        groupId: Int,
        name: String,
        url: String,
        model: String,
        deviceAuth: String,
    ) {
        // All five columns are overwritten, so callers must pass current values for any field they
        // don't mean to change.
        val contentValues = ContentValues()
        contentValues.put("parent", groupId)
        contentValues.put("name", name)
        contentValues.put("url", url)
        contentValues.put("model", model)
        contentValues.put("deviceAuth", deviceAuth)
        contentResolver.update(DBCameraEntity.URI, contentValues, "id = ?",
            arrayOf(id.toString()))
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun deleteDevice(
        id: Int,
        @DeviceType type: Int,
    ) {
        // Type 0 is the camera table, which the other mappings in this class don't include. An
        // unlisted type returns without deleting.
        val pair = when (type) {
            0 -> DBCameraEntity.URI
            5,
            106,
            107,
            108,
            109,
            112,
            -> DBWaterHeaterEntity.URI
            250 -> DBNewSkySnapEntity.URI
            350 -> DBEagleMeterEntity.URI
            239,
            240,
            241,
            242,
            243,
            -> DBThermostatCtEntity.URI
            9 -> DBThermostatMitsubishiEntity.URI
            7 -> DBThermostatEmersonEntity.URI
            105 -> DBThermostatPtacEntity.URI
            8,
            110,
            113,
            -> DBEVChargerEntity.URI
            111,
            114,
            -> DBPoolPumpEntity.URI
            else -> return
        }
        contentResolver.delete(pair, "id = ?", arrayOf(id.toString()))
    }

}
