/*
 * Models one thermostat device as a domain entity built from a database row. fromCursor copies the
 * cursor's current row into ContentValues, constructs the object from the id, type and parent
 * columns, and then fills each other field only when its column is non-null. equals, hashCode and
 * toString depend only on the three constructor values, while isContentsTheSame compares the
 * mutable readings and settings. Two instances can therefore be equal yet report different
 * contents. Temperature bounds come from the companion constants, not from the row.
 */
package com.jalraren.android.domain.entity.device.thermostat

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.domain.entity.device.base.Thermostat
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

data class ThermostatCt(override val id: Int, @DeviceType override val deviceType: Int, override val parent: Int) : Thermostat(id, deviceType, parent) {
    /**
     * Starts at -1 and keeps that value when the row has no mode; fanState uses the same default.
     */
    var mode = -1
    var fanMode = 0
    var fanState = -1
    var saveEnergy = 0
    var temperature = 0f
    var humidity = 0f
    var lastModificationMode: Long = 0
    var lastModificationFan: Long = 0
    var lastSentSchedule: String? = null

    /**
     * Compares the state field by field but leaves out id, so it reports only whether readings and
     * settings match; the float fields use exact equality.
     */
    override fun isContentsTheSame(item: BaseItem): Boolean {
        return item is ThermostatCt &&
                deviceType == item.deviceType &&
                parent == item.parent &&
                mode == item.mode &&
                fanMode == item.fanMode &&
                fanState == item.fanState &&
                saveEnergy == item.saveEnergy &&
                temperature == item.temperature &&
                humidity == item.humidity &&
                lastModificationMode == item.lastModificationMode &&
                lastModificationFan == item.lastModificationFan &&
                lastSentSchedule == item.lastSentSchedule &&
                lastUpdate == item.lastUpdate
    }

    /**
     * Replaces the data-class equality so that only id, deviceType and parent count; because the
     * mutable fields never affect equality or hashing, an instance keeps the same hash in sets and
     * maps while its readings change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatCt) return false

        return id == other.id && deviceType == other.deviceType && parent == other.parent
    }

    /**
     * Example: id 1, deviceType 2, parent 3 gives 1*31+2 = 33, then 33*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + deviceType
        result = 31 * result + parent
        return result
    }

    override fun toString(): String {
        return "ThermostatCt(id=$id, deviceType=$deviceType, parent=$parent)"
    }

    companion object {
        const val MIN_TEMPERATURE = 35
        const val MAX_TEMPERATURE = 95

        /**
         * Reads the row the cursor is already on and does not move it. A missing id, type or
         * parent becomes 0, while a present value that cannot be parsed as the target number type
         * throws NumberFormatException.
         */
        fun fromCursor(cursor: Cursor): ThermostatCt {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)
            val id = cv.get("id")?.toString()?.toInt() ?: 0
            val deviceType = cv.get("type")?.toString()?.toInt() ?: 0
            val parent = cv.get("parent")?.toString()?.toInt() ?: 0

            return ThermostatCt(id, deviceType, parent).apply {
                // The limits are always the fixed constants, 35 to 95, whatever the row holds.
                maxTemperature = MAX_TEMPERATURE.toFloat()
                minTemperature = MIN_TEMPERATURE.toFloat()
                // Each let runs only for a non-null value, so a null column leaves the property at
                // its default.
                cv.get("name")?.let { name = it.toString() }
                cv.get("lastUpdate")?.let { lastUpdate = it.toString().toLong() }
                cv.get("temperature")?.let { temperature = it.toString().toFloat() }
                cv.get("mode")?.let { mode = it.toString().toInt() }
                cv.get("state")?.let { state = it.toString().toInt() }
                cv.get("fanMode")?.let { fanMode = it.toString().toInt() }
                cv.get("fanState")?.let { fanState = it.toString().toInt() }
                cv.get("humidity")?.let { humidity = it.toString().toFloat() }
                cv.get("coolTemperature")?.let { coolTemperature = it.toString().toFloat() }
                cv.get("heatTemperature")?.let { heatTemperature = it.toString().toFloat() }
                cv.get("saveEnergy")?.let { saveEnergy = it.toString().toInt() }
                cv.get("hold")?.let { hold = it.toString().toInt() }
                cv.get("setpointType")?.let { setPointType = it.toString().toInt() }
                cv.get("lastModificationMode")?.let { lastModificationMode = it.toString().toLong() }
                cv.get("lastModificationFan")?.let { lastModificationFan = it.toString().toLong() }
                cv.get("lastModificationCool")?.let { lastModificationCool = it.toString().toLong() }
                cv.get("lastModificationHeat")?.let { lastModificationHeat = it.toString().toLong() }
                cv.get("lastModificationHold")?.let { lastModificationHold = it.toString().toLong() }
                cv.get("MAC")?.let { mac = it.toString() }
                cv.get("email")?.let { email = it.toString() }
                cv.get("password")?.let { password = it.toString() }
                cv.get("firmware")?.let { firmware = it.toString() }
                cv.get("lastSentSchedule")?.let { lastSentSchedule = it.toString() }
            }
        }
    }
}
