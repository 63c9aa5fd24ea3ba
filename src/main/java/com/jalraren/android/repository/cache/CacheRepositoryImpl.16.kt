package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import com.jalraren.android.data.api.entity.device.thermostat.ApiThEmersonEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity
import com.jalraren.android.domain.entity.device.WaterHeater
import com.jalraren.android.util.TimeUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Reads and writes device data through the ContentResolver; results are returned as already
 * completed Deferred values.
 */
class CacheRepositoryImpl(
    private val contentResolver: ContentResolver) : CacheRepository {

    companion object {
        private val TAG = CacheRepositoryImpl::class.java.simpleName
    }


    /**
     * Method is responsible for extract from ApiEmersonEntity data
     * that is sent to database
     * @param [id] id of the device, used for its commodities
     * @param [email] user email that tied to the device
     * @param [password] user password that tied to the device
     * @param [type] type of the device
     * @param [parent] group id which device belongs
     * @param [name] device name
     * @param [mac] device mac address
     * @param [oldMode] old value of the device mode
     * @param [oldCool] old value of the cool temperature
     * @param [oldHeat] old value of the heat temperature
     * @param [oldOffset] old value of the offset parameter
     * @param [setpointMode] setpoint mode of the device
     * @param [oldHold] old value of the hold mode
     * @param [oldUserOverride] old value of the user override
     * @param [lastModificationMode] time of last modification of the device mode
     * @param [lastModificationCool] time of last modification of the cool temperature
     * @param [lastModificationHeat] time of last modification of the heat temperature
     * @param [lastModificationOffset] time of last modification of the offset
     * @param [lastModificationHold] time of last modification of the hold mode
     * @param [lastModificationUserOverride] time of last modification of the user override
     * @param [thermostat] entity holding information that produces by API
     * @return values of the thermostat to be written to the database
     */
    private fun prepareThermostatEmerson(
            id: Int,
            email: String?,
            password: String?,
            type: Int,
            parent: Int,
            name: String?,
            mac: String?,
            oldMode: Int,
            lastModificationMode: Long,
            oldCool: Float,
            lastModificationCool: Long,
            oldHeat: Float,
            lastModificationHeat: Long,
            oldOffset: Float,
            lastModificationOffset: Long,
            setpointMode: Int,
            oldHold: Int,
            lastModificationHold : Long,
            oldUserOverride: Int,
            lastModificationUserOverride: Long,
            thermostat: ApiThEmersonEntity?): ContentValues {

        val cv = ContentValues()

        cv.put("type", type)
        cv.put("parent", parent)
        cv.put("setpointMode", setpointMode)
        cv.put(
                "lastModificationMode",
                lastModificationMode)
        cv.put(
                "lastModificationCool",
                lastModificationCool)
        cv.put(
                "lastModificationHeat",
                lastModificationHeat)
        cv.put(
                "lastModificationOffset",
                lastModificationOffset)
        cv.put(
                "lastModificationUserOverride",
                lastModificationUserOverride)

        writeValueOrNull(cv, "MAC", mac)
        writeValueOrNull(cv, "email", email)
        writeValueOrNull(cv, "password", password)
        writeValueOrNull(cv, "name", name)

        // extract values which could be null
        val relay = thermostat?.relay
        val override = thermostat?.override
        val state = thermostat?.state
        val version = thermostat?.version

        writeValueOrNull(cv, "relay", relay)
        writeValueOrNull(cv, "override", override)
        writeValueOrNull(cv, "state", state)

        version?.let {
            cv.put("firmware", it.firmware)
            cv.put("buildTime", it.buildTime)
        }

        // Offset, user override, cool, heat, mode and hold share one rule: when shouldUpdateCache
        // accepts the matching modification time the value comes from the API, otherwise the
        // stored old value is written back over it.
        if (shouldUpdateCache(lastModificationOffset)) {
            // A missing offset block clears the column rather than keeping the old offset.
            if (thermostat?.offset != null) {
                val offset = thermostat?.offset?.data
                writeValueOrNull(cv, "offset", offset)
            } else {
                cv.putNull("offset")
            }
        } else {
            writeValueOrNull(cv, "offset", oldOffset)
        }

        if (shouldUpdateCache(lastModificationUserOverride)) {
            val userOverride = thermostat?.userOverride
            writeValueOrNull(cv, "userOverride", userOverride)
        } else {
            writeValueOrNull(cv, "userOverride", oldUserOverride)
        }


        // The setpoint type is cleared when the API sends no setpoint.
        if (thermostat?.setpoint != null) {
            val setpointMode = thermostat?.setpoint?.type
            writeValueOrNull(cv, "setpointType", setpointMode)
        } else {
            cv.putNull("setpointType")
        }

        // extract setpoint value
        val setpoint = thermostat?.setpoint?.data

        setpoint?.let {
            // get setpoint size
            val sizeSetpoint = it.size

            // A value the array does not supply stays -1f and is written as is; a one-element
            // array such as [20f] gives heat 20f and cool -1f.
            var cool = -1f
            var heat = -1f

            // the first setpoint value is the heat temperature, the second one the cool temperature
            for (i in 0 until sizeSetpoint) {

                if (i == 0) heat = it[i]
                if (i == 1) cool = it[i]
            }

            if (shouldUpdateCache(lastModificationCool)) {
                writeValueOrNull(cv, "coolTemperature", cool)
            } else {
                writeValueOrNull(cv, "coolTemperature", oldCool)
            }

            if (shouldUpdateCache(lastModificationHeat)) {
                writeValueOrNull(cv, "heatTemperature", heat)
            } else {
                writeValueOrNull(cv, "heatTemperature", oldHeat)
            }

        } ?: run {
            // With no setpoint data an accepted update clears both temperatures instead of keeping
            // the old ones.
            if (shouldUpdateCache(lastModificationCool)) {
                cv.putNull("coolTemperature")
            } else {
                writeValueOrNull(cv, "coolTemperature", oldCool)
            }

            if (shouldUpdateCache(lastModificationHeat)) {
                cv.putNull("heatTemperature")
            } else {
                writeValueOrNull(cv, "heatTemperature", oldHeat)
            }
        }

        cv.put(
                "temperature",
                thermostat?.let {
                    // -1f in the first slot, or an empty array, is stored as null.
                    it.temperature?.data?.let { data ->
                        if (data.isNotEmpty() && data[0] != -1f) data[0] else null
                    } ?: run { null }
                }
        )

        if (shouldUpdateCache(lastModificationMode)) {
            writeValueOrNull(cv, "mode", thermostat?.thermostatMode)
        } else {
            writeValueOrNull(cv, "mode", oldMode)
        }

        if (shouldUpdateCache(lastModificationHold)) {
            // -1 from the API means no hold mode and is stored as null.
            val hold_mode = if (thermostat?.holdMode?.data == -1) null else thermostat?.holdMode?.data
            writeValueOrNull(cv, "holdMode", hold_mode)
        } else {
            writeValueOrNull(cv, "holdMode", oldHold)
        }

        thermostat?.time?.let {
            // An empty time string clears lastUpdate instead of being parsed.
            if (it.isNotEmpty()) {
                // remove the last character of the timestamp before parsing
                val dateAndTime = it.substring(0, it.length - 1)
                cv.put(
                        "lastUpdate",
                        TimeUtils.getUTCFromDate(dateAndTime))
            } else {
                cv.putNull("lastUpdate")
            }
        } ?: run {
            cv.putNull("lastUpdate")
        }

        // Side effect: the commodities are bulk inserted under this device id while the values are
        // being prepared; when the list is null nothing is inserted.
        thermostat?.commodities?.let { list ->
            contentResolver.bulkInsert(
                    DBCommodityEntity.URI,
                    Array(list.size) { i ->
                        prepareCommodity(
                                id,
                                1,
                                list[i])
                    }
            )
        }

        return cv

    }


    /**
     * Completes with null when the query returns no cursor or no row matches the id.
     */
    override suspend fun getWaterHeater(id: Int): Deferred<WaterHeater?> {

        val cursor = contentResolver.query(
            DBWaterHeaterEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null) ?: return CompletableDeferred(null)

        if (!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(null)
        }

        val waterHeater = WaterHeater.fromCursor(cursor)
        // The cursor is closed before the awaited lookups, so it is released on every return path.
        cursor.close()
        waterHeater.groupName = getDevicePath(waterHeater.parent).await()

        val commodities = getCommodity(id).await()
        waterHeater.commodities = commodities

        // code 0 holds the power, code 7 the capacity
        waterHeater.commodities.forEach {
            // Commodity code 0 gives the power and code 7 the capacity; -1f becomes 0f, and if a
            // code repeats the last commodity wins.
            when (it.code) {
                0 -> {
                    waterHeater.power = when {
                        it.instantaneous != -1f -> it.instantaneous
                        else -> 0f
                    }
                }
                7 -> {
                    waterHeater.capacity = when {
                        it.cumulative != -1f -> it.cumulative
                        else -> 0f
                    }
                }
            }
        }

        return CompletableDeferred(waterHeater)
    }

    /**
     * Completes with an empty list when the query returns no cursor or no rows.
     */
    override suspend fun getWaterHeaterDevices(): Deferred<out List<WaterHeater>> {

        val waterHeaterList = mutableListOf<WaterHeater>()

        val cursor = contentResolver.query(
            DBWaterHeaterEntity.URI,
            DBWaterHeaterEntity.PROJECTION,
            null,
            null,
            null
        ) ?: return CompletableDeferred(waterHeaterList)

        if(!cursor.moveToFirst()) {
            cursor.close()
            return CompletableDeferred(waterHeaterList)
        }

        // do-while because moveToFirst has already placed the cursor on the first row.
        do {
            val waterHeater = WaterHeater.fromCursor(cursor)
            waterHeater.groupName =
                getDevicePath(waterHeater.parent).await()

            val commodities = getCommodity(waterHeater.id).await()
            waterHeater.commodities = commodities

            // code 0 holds the power, code 7 the capacity
            waterHeater.commodities.forEach {
                when (it.code) {
                    0 -> {
                        waterHeater.power = when {
                            it.instantaneous != -1f -> it.instantaneous
                            else -> 0f
                        }
                    }
                    7 -> {
                        waterHeater.capacity = when {
                            it.cumulative != -1f -> it.cumulative
                            else -> 0f
                        }
                    }
                }
            }

            waterHeaterList.add(waterHeater)

        } while (cursor.moveToNext())

        // The cursor is closed only after every row is read.
        cursor.close()
        return CompletableDeferred(waterHeaterList)
    }
}
