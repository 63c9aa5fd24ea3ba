/*
 * Represents an Emerson-family thermostat row, adding offset, override and relay state to the
 * shared Thermostat fields. fromCursor builds it from the database: it copies the current row into
 * ContentValues, constructs the object from id, type and parent, and sets fixed temperature and
 * offset limits. It then assigns each other column only when that column is non-null. equals,
 * hashCode and toString use only the three constructor values. isContentsTheSame compares the full
 * mutable state, including the commodities list, which fromCursor leaves empty.
 */
package com.jalraren.android.domain.entity.device.thermostat

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Thermostat
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.device.thermostat.ThEmersonMode
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.domain.entity.device.base.BASE_MAX_OFFSET
import com.jalraren.android.domain.entity.device.base.BASE_MIN_OFFSET

data class ThermostatEmerson(override val id: Int, @DeviceType override val deviceType: Int, override val parent: Int) : Thermostat(id, deviceType, parent) {
    var lastModificationOffset: Long = 0
    var lastModificationMode: Long = 0
    var lastModificationUserOverride: Long = 0
    /**
     * The bounds for offset are set in fromCursor from the shared base constants and are not read
     * from the row.
     */
    var minOffset = 0f
    var maxOffset = 0f
    var offset = 0f
    var override = 0
    var relay = 0
    var temperature = 0f
    var userOverride = 0
    /**
     * Stays -1 when the row has no mode. The annotation restricts values to ThEmersonMode only at
     * lint time, not at runtime.
     */
    @ThEmersonMode
    var mode = -1
    var setPointMode = 1
    var buildTime = ""
    /**
     * fromCursor never fills this list, so an instance read from the database starts with it
     * empty.
     */
    var commodities: List<Commodity> = arrayListOf()

    /**
     * Compares all state except id. commodities uses List equality, so two lists match only when
     * they hold equal elements in the same order.
     */
    override fun isContentsTheSame(item: BaseItem): Boolean {
        return item is ThermostatEmerson &&
                deviceType == item.deviceType &&
                parent == item.parent &&
                mode == item.mode &&
                relay == item.relay &&
                override == item.override &&
                userOverride == item.userOverride &&
                setPointMode == item.setPointMode &&
                temperature == item.temperature &&
                offset == item.offset &&
                maxOffset == item.maxOffset &&
                minOffset == item.minOffset &&
                lastModificationMode == item.lastModificationMode &&
                lastModificationOffset == item.lastModificationOffset &&
                lastModificationUserOverride == item.lastModificationUserOverride &&
                buildTime == item.buildTime &&
                commodities == item.commodities &&
                lastUpdate == item.lastUpdate
    }

    /**
     * Identity is id, deviceType and parent only, so two snapshots of the same device with
     * different readings count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatEmerson) return false

        return id == other.id && deviceType == other.deviceType && parent == other.parent
    }

    /**
     * Uses the same 31-multiplier scheme: id 4, deviceType 0, parent 7 gives 4*31+0 = 124, then
     * 124*31+7 = 3851.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + deviceType
        result = 31 * result + parent
        return result
    }

    override fun toString(): String {
        return "ThermostatEmerson(id=$id, deviceType=$deviceType, parent=$parent)"
    }

    companion object {
        const val MIN_TEMPERATURE = 45
        const val MAX_TEMPERATURE = 99

        /**
         * Does not advance the cursor, so call it once for each row the caller positions. A null
         * or absent id, type or parent yields 0, while a present but non-numeric value throws
         * NumberFormatException.
         */
        fun fromCursor(cursor: Cursor): ThermostatEmerson {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)
            val id = cv.get("id")?.toString()?.toInt() ?: 0
            val deviceType = cv.get("type")?.toString()?.toInt() ?: 0
            val parent = cv.get("parent")?.toString()?.toInt() ?: 0

            return ThermostatEmerson(id, deviceType, parent).apply {
                // Temperature limits are fixed at 45 to 99 and offset limits come from
                // BASE_MAX_OFFSET and BASE_MIN_OFFSET; the row never overrides any of them.
                maxTemperature = MAX_TEMPERATURE.toFloat()
                minTemperature = MIN_TEMPERATURE.toFloat()
                maxOffset = BASE_MAX_OFFSET.toFloat()
                minOffset = BASE_MIN_OFFSET.toFloat()
                cv.get("name")?.let { name = it.toString() }
                cv.get("lastUpdate")?.let { lastUpdate = it.toString().toLong() }
                cv.get("relay")?.let { relay = it.toString().toInt() }
                cv.get("override")?.let { override = it.toString().toInt() }
                cv.get("userOverride")?.let { userOverride = it.toString().toInt() }
                cv.get("state")?.let { state = it.toString().toInt() }
                cv.get("offset")?.let { offset = it.toString().toFloat() }
                cv.get("coolTemperature")?.let { coolTemperature = it.toString().toFloat() }
                cv.get("heatTemperature")?.let { heatTemperature = it.toString().toFloat() }
                cv.get("temperature")?.let { temperature = it.toString().toFloat() }
                cv.get("mode")?.let { mode = it.toString().toInt() }
                // This device reads hold from the holdMode column, unlike the hold column that
                // ThermostatCt reads.
                cv.get("holdMode")?.let { hold = it.toString().toInt() }
                cv.get("setpointType")?.let { setPointType = it.toString().toInt() }
                cv.get("lastModificationMode")?.let { lastModificationMode = it.toString().toLong() }
                cv.get("lastModificationHold")?.let { lastModificationHold = it.toString().toLong() }
                cv.get("lastModificationCool")?.let { lastModificationCool = it.toString().toLong() }
                cv.get("lastModificationHeat")?.let { lastModificationHeat = it.toString().toLong() }
                cv.get("lastModificationOffset")?.let { lastModificationOffset = it.toString().toLong() }
                cv.get("lastModificationUserOverride")?.let { lastModificationUserOverride = it.toString().toLong() }
                // setpointMode fills setPointMode, which is separate from setpointType above;
                // without a value it stays 1.
                cv.get("setpointMode")?.let { setPointMode = it.toString().toInt() }
                cv.get("MAC")?.let { mac = it.toString() }
                cv.get("email")?.let { email = it.toString() }
                cv.get("password")?.let { password = it.toString() }
                cv.get("firmware")?.let { firmware = it.toString() }
                cv.get("buildTime")?.let { buildTime = it.toString() }
            }
        }
    }
}
