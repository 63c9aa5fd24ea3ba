package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.content.ContentValues
import com.jalraren.android.data.api.entity.device.thermostat.ApiThCtEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThMitsubishiEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThPtacEntity
import com.jalraren.android.data.db.entity.DBCommodityEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.util.TimeUtils

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    /**
     * Rewrites one float column on every row whose id is listed, in a single update. For ids [3,
     * 7] the selection is "id = ? OR id = ?" with args ["3", "7"]. An empty ids array produces an
     * empty selection string and no arguments.
     */
    override fun updateThermostatEmersonFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String?
    ) {
        val cv = ContentValues().apply {
            put(key, value)
            // When a modification key is given, that column is stamped with the current time in
            // milliseconds alongside the value.
            modificationKey?.let { put(it, System.currentTimeMillis()) }
        }
        val builder = StringBuilder()
        val args = arrayOfNulls<String>(ids.size)

        ids.forEachIndexed { index, id ->
            with(builder) {
                append("id = ?")
                // The separator goes after every placeholder except the last, so each "?" lines up
                // with args at the same index.
                if (index != args.lastIndex) {
                    append(" OR ")
                }
            }
            args[index] = id.toString()
        }
        contentResolver.update(
            DBThermostatEmersonEntity.URI,
            cv,
            builder.toString(),
            args
        )
    }

    /**
     * Builds one row of values from the server entity. Each field guarded by shouldUpdateCache
     * takes the server value when that check passes and otherwise keeps the local value passed in.
     */
    private fun prepareThermostatCt(
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        mode: Int,
        lastModificationMode: Long,
        fan: Int,
        lastModificationFan: Long,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        lastSentSchedule: String?,
        hold: Int,
        lastModificationHold: Long,
        thermostat: ApiThCtEntity?
    ) = ContentValues().apply {
        // These -1.0f defaults are written as real values, not null, when setpoint data has fewer
        // than two entries. Data [20.5] gives heat 20.5 and cool -1.0.
        var tempCool = -1.0f
        var tempHeat = -1.0f

        put("type", type)
        put("parent", parent)
        put("lastModificationMode", lastModificationMode)
        put("lastModificationHold", lastModificationHold)
        put("lastModificationFan", lastModificationFan)
        put("lastModificationCool", lastModificationCool)
        put("lastModificationHeat", lastModificationHeat)
        put("MAC", mac)
        // saveEnergy is cleared on every call, whatever the server sends.
        putNull("saveEnergy")
        writeValueOrNull("email", email)
        writeValueOrNull("password", password)
        writeValueOrNull("name", name)
        writeValueOrNull("lastSentSchedule", lastSentSchedule)

        // Without a version, firmware and buildTime are left out of the values entirely rather
        // than set to null.
        thermostat?.version?.apply {
            put("firmware", firmware)
            put("buildTime", buildTime)
        }

        if(shouldUpdateCache(lastModificationMode)) {
            when {
                // When the thermostat block is absent, mode is written as null, not left
                // unchanged.
                thermostat?.thermostat == null -> putNull("mode")
                else -> run {
                    writeValueOrNull("mode", thermostat.thermostat?.mode)
                }
            }
        } else {
            writeValueOrNull("mode", mode)
        }

        if(shouldUpdateCache(lastModificationHold)) {
            when {
                // A hold of -1 is stored as null. When status or thermostat is missing, the else
                // branch also writes null.
                thermostat?.status?.hold == -1 -> putNull("hold")
                else -> run {
                    writeValueOrNull("hold", thermostat?.status?.hold)
                }
            }
        } else {
            writeValueOrNull("hold", hold)
        }

        if(shouldUpdateCache(lastModificationFan)) {
            when {
                thermostat?.fan == null -> putNull("fanMode")
                else -> run {
                    writeValueOrNull("fanMode", thermostat.fan?.mode)
                }
            }
        } else {
            writeValueOrNull("fanMode", fan)
        }

        when {
            // The checks run in this order so get(0) is only reached on a non-empty list. A first
            // reading of -1 is stored as null.
            thermostat?.temperature?.data == null ||
                    thermostat.temperature?.data?.isNotEmpty() == false ||
                    thermostat.temperature?.data?.get(0) == -1f -> putNull("temperature")
            else -> put("temperature", thermostat.temperature?.data?.get(0))
        }

        when {
            thermostat?.thermostat == null -> putNull("state")
            else -> run {
                writeValueOrNull("state", thermostat.thermostat?.state)
            }
        }

        when {
            thermostat?.fan == null -> putNull("fanState")
            else -> run {
                writeValueOrNull("fanState", thermostat.fan?.state)
            }
        }

        when {
            thermostat?.humidity?.data == null ||
                    thermostat.humidity?.data?.isNotEmpty() == false ||
                    thermostat.humidity?.data?.get(0) == -1f -> putNull("humidity")
            else -> put("humidity", thermostat.humidity?.data?.get(0))
        }

        when {
            // When setpoint is missing, the comparison with -1 fails and the else branch stores
            // null as well.
            thermostat?.setpoint?.type == -1 -> putNull("setpointType")
            else -> put("setpointType", thermostat?.setpoint?.type)
        }

        when {
            // Without setpoint data there is no server value, so the cache path clears both
            // setpoints instead of writing -1.
            thermostat?.setpoint?.data == null ->  {
                if(shouldUpdateCache(lastModificationCool)) {
                    putNull("coolTemperature")
                } else {
                    writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    putNull("heatTemperature")
                } else {
                    writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let {
                    // Only the first two entries are read; any further entries are ignored.
                    it.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    writeValueOrNull("coolTemperature", tempCool)
                } else {
                    writeValueOrNull("coolTemperature", cool)
                }

                if(shouldUpdateCache(lastModificationHeat)) {
                    writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        when {
            // Emptiness is checked first because substring(0, length - 1) throws on an empty
            // string.
            thermostat == null ||
                    thermostat.time.isNullOrEmpty() -> putNull("lastUpdate")
            else -> run {
                thermostat.time?.let {
                    // The last character of the server time is dropped before parsing. A
                    // one-character time passes an empty string.
                    put("lastUpdate", TimeUtils.getUTCFromDate(it.substring(0, it.length - 1)))
                }
            }
        }
    }

    /**
     * Besides returning the row values, this inserts the thermostat's commodities right away as a
     * side effect. That insert happens even if the returned values are never written.
     */
    private fun prepareThermostatPtac(
        id: Int,
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        mode: Int,
        lastModificationMode: Long,
        fan: Int,
        lastModificationFan: Long,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        offset: Float,
        lastModificationOffset: Long,
        setpointMode: Int,
        hold: Int,
        lastModificationHold: Long,
        lastSentSchedule: String?,
        userOverride: Int,
        lastModificationUserOverride: Long,
        thermostat: ApiThPtacEntity?
    ) = ContentValues().also {
        it.put("type", type)
        it.put("parent", parent)
        it.put("setpointMode", setpointMode)
        it.put("lastModificationMode", lastModificationMode)
        it.put("lastModificationFan", lastModificationFan)
        it.put("lastModificationCool", lastModificationCool)
        it.put("lastModificationHeat", lastModificationHeat)
        it.put("lastModificationOffset", lastModificationOffset)
        it.put("lastModificationUserOverride", lastModificationUserOverride)
        it.writeValueOrNull("MAC", mac)
        it.writeValueOrNull("email", email)
        it.writeValueOrNull("password", password)
        it.writeValueOrNull("name", name)
        // relay, override and state always come from the server entity, with no shouldUpdateCache
        // guard.
        it.writeValueOrNull("relay", thermostat?.relay)
        it.writeValueOrNull("override", thermostat?.override)
        it.writeValueOrNull("state", thermostat?.state)
        it.writeValueOrNull("lastSentSchedule", lastSentSchedule)

        thermostat?.version?.apply {
            it.put("firmware", firmware)
            it.put("buildTime", buildTime)
        }

        // Unlike offset, a missing thermostat writes null here rather than a separate putNull
        // branch.
        if(shouldUpdateCache(lastModificationUserOverride)) {
            it.writeValueOrNull("userOverride", thermostat?.userOverride)
        } else {
            it.writeValueOrNull("userOverride", userOverride)
        }

        if(shouldUpdateCache(lastModificationOffset)) {
            when {
                thermostat?.offset == null -> it.putNull("offset")
                else -> it.writeValueOrNull("offset", thermostat.offset?.data)
            }
        } else {
            it.writeValueOrNull("offset", offset)
        }

        when {
            // Here a setpoint type of -1 is stored as-is; only a missing setpoint becomes null.
            thermostat?.setpoint == null -> it.putNull("setpointType")
            else -> it.writeValueOrNull("setpointType", thermostat.setpoint?.type)
        }

        // Same -1.0f fallback as the CT path when setpoint data is shorter than two entries.
        var tempCool = -1.0f
        var tempHeat = -1.0f

        when {
            thermostat?.setpoint?.data == null -> {
                if(shouldUpdateCache(lastModificationCool)) {
                    it.putNull("coolTemperature")
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.putNull("heatTemperature")
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let { data ->
                    data.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    it.writeValueOrNull("coolTemperature", tempCool)
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        when {
            thermostat?.temperature?.data == null ||
                    thermostat.temperature?.data?.isNotEmpty() == false ||
                    thermostat.temperature?.data?.get(0) == -1f -> it.putNull("temperature")
            else -> it.put("temperature", thermostat.temperature?.data?.get(0))
        }

        // Mode and fan are read straight from the entity, with no -1 check.
        if(shouldUpdateCache(lastModificationMode)) {
            it.writeValueOrNull("mode", thermostat?.thermostatMode)
        } else {
            it.writeValueOrNull("mode", mode)
        }
        if(shouldUpdateCache(lastModificationHold)) {
            when {
                // A hold of -1 is stored as null under the column holdMode, which differs from the
                // CT column hold.
                thermostat?.holdMode?.data == -1 -> it.putNull("holdMode")
                else -> it.writeValueOrNull("holdMode", thermostat?.holdMode?.data)
            }
        } else {
            it.writeValueOrNull("holdMode", hold)
        }
        if(shouldUpdateCache(lastModificationFan)) {
            it.writeValueOrNull("fanMode", thermostat?.fanMode)
        } else {
            it.writeValueOrNull("fanMode", fan)
        }

        when {
            thermostat == null ||
                    thermostat.time.isNullOrEmpty() -> it.putNull("lastUpdate")
            else -> run {
                thermostat.time?.let { time ->
                    it.put("lastUpdate", TimeUtils.getUTCFromDate(time.substring(0, time.length - 1)))
                }
            }
        }

        // Each commodity row is tagged with this thermostat's id and the value 1. No commodities
        // list means nothing is inserted.
        thermostat?.commodities?.let { commodities ->
            val cvArray = arrayOfNulls<ContentValues>(commodities.size)
            commodities.forEachIndexed { index, commodityEntity ->
                cvArray[index] = prepareCommodity(id, 1, commodityEntity)
            }
            contentResolver.bulkInsert(DBCommodityEntity.URI, cvArray)
        }
    }

    /**
     * Same pattern as the PTAC builder, but without mode, fan or commodities. Those columns are
     * never put.
     */
    private fun prepareThermostatMitsubishi(
        id: Int,
        email: String?,
        password: String?,
        type: Int,
        parent: Int,
        name: String?,
        mac: String?,
        cool: Float,
        lastModificationCool: Long,
        heat: Float,
        lastModificationHeat: Long,
        offset: Float,
        lastModificationOffset: Long,
        setpointMode: Int,
        hold: Int,
        lastModificationHold: Long,
        lastSentSchedule: String?,
        userOverride: Int,
        lastModificationUserOverride: Long,
        thermostat: ApiThMitsubishiEntity?
    ) = ContentValues().also {
        it.put("type", type)
        it.put("parent", parent)
        it.put("setpointMode", setpointMode)
        it.put("lastModificationCool", lastModificationCool)
        it.put("lastModificationHeat", lastModificationHeat)
        it.put("lastModificationOffset", lastModificationOffset)
        it.put("lastModificationUserOverride", lastModificationUserOverride)
        it.writeValueOrNull("MAC", mac)
        it.writeValueOrNull("email", email)
        it.writeValueOrNull("password", password)
        it.writeValueOrNull("name", name)
        it.writeValueOrNull("relay", thermostat?.relay)
        it.writeValueOrNull("override", thermostat?.override)
        it.writeValueOrNull("state", thermostat?.state)
        it.writeValueOrNull("lastSentSchedule", lastSentSchedule)

        thermostat?.version?.apply {
            it.put("firmware", firmware)
            it.put("buildTime", buildTime)
        }

        if(shouldUpdateCache(lastModificationOffset)) {
            when {
                thermostat?.offset == null -> it.putNull("offset")
                else -> it.writeValueOrNull("offset", thermostat.offset?.data)
            }
        } else {
            it.writeValueOrNull("offset", offset)
        }

        if(shouldUpdateCache(lastModificationUserOverride)) {
            it.writeValueOrNull("userOverride", thermostat?.userOverride)
        } else {
            it.writeValueOrNull("userOverride", userOverride)
        }

        when {
            thermostat?.setpoint == null -> it.putNull("setpointType")
            else -> it.writeValueOrNull("setpointType", thermostat.setpoint?.type)
        }

        var tempCool = -1.0f
        var tempHeat = -1.0f

        when {
            thermostat?.setpoint?.data == null -> {
                if(shouldUpdateCache(lastModificationCool)) {
                    it.putNull("coolTemperature")
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.putNull("heatTemperature")
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
            else -> {
                // Setpoint data holds the heat value at index 0 and the cool value at index 1
                thermostat.setpoint?.data?.let { data ->
                    data.forEachIndexed { index, value ->
                        when (index) {
                            0 -> tempHeat = value
                            1 -> tempCool = value
                        }
                    }
                }
                if(shouldUpdateCache(lastModificationCool)) {
                    it.writeValueOrNull("coolTemperature", tempCool)
                } else {
                    it.writeValueOrNull("coolTemperature", cool)
                }
                if(shouldUpdateCache(lastModificationHeat)) {
                    it.writeValueOrNull("heatTemperature", tempHeat)
                } else {
                    it.writeValueOrNull("heatTemperature", heat)
                }
            }
        }

        if(shouldUpdateCache(lastModificationHold)) {
            when {
                thermostat?.holdMode?.data == -1 -> it.putNull("holdMode")
                else -> it.writeValueOrNull("holdMode", thermostat?.holdMode?.data)
            }
        } else {
            it.writeValueOrNull("holdMode", hold)
        }

        // Plain let, not ?.let, so a null thermostat still reaches the emptiness check and writes
        // null for lastUpdate.
        thermostat?.time.let { time ->
            if (time.isNullOrEmpty()) {
                it.putNull("lastUpdate")
            } else {
                // Safe to index here because isNullOrEmpty has already excluded null and the empty
                // string. The trailing character is dropped before parsing.
                it.put("lastUpdate", TimeUtils.getUTCFromDate(time.substring(0, time.length - 1)))
            }
        }
    }
}
