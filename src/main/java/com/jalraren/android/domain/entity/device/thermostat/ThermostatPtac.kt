/*
 * Builds a PTAC thermostat entity from one database row and defines how two such objects compare.
 * fromCursor copies the cursor's current row into ContentValues and reads the three identity
 * columns, using 0 when a column is missing. It then applies fixed temperature and offset limits
 * and copies each remaining column only when it holds a value. equals and hashCode use only id,
 * deviceType and parent, while isContentsTheSame compares the mutable state properties, so a
 * caller can match two objects as the same item and still detect changed contents.
 */
package com.jalraren.android.domain.entity.device.thermostat

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Thermostat
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.domain.enums.device.thermostat.ptac.ThPtacFanMode
import com.jalraren.android.domain.enums.device.thermostat.ptac.ThPtacMode
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.domain.entity.device.base.BASE_MAX_OFFSET
import com.jalraren.android.domain.entity.device.base.BASE_MIN_OFFSET

/**
 * Only the identity values are constructor properties, so the data-class copy() carries just id,
 * deviceType and parent; every body property of this class starts again from its initializer.
 */
data class ThermostatPtac(
        override val id: Int,
        @DeviceType override val deviceType: Int,
        override val parent: Int) : Thermostat(id, deviceType, parent) {

    companion object {
        /**
         * These bounds are fixed for every object that fromCursor builds; no column of the row
         * overrides them.
         */
        const val MIN_TEMPERATURE = 60
        const val MAX_TEMPERATURE = 90

        /**
         * Reads the row the cursor already points at and does not move the cursor, so the caller
         * must position it first. Each value goes through toString before parsing, so numbers
         * stored as text or as numeric columns both work; a non-numeric text value throws
         * NumberFormatException.
         */
        fun fromCursor(cursor: Cursor): ThermostatPtac {
            val data = ContentValues().also {
                DatabaseUtils.cursorRowToContentValues(cursor, it)
            }
            // A null or missing column gives 0, so a row without an id still yields an object with
            // id 0.
            val id = data.get("id")?.toString()?.toInt()
                    ?: 0
            val deviceType = data.get("type")?.toString()?.toInt()
                    ?: 0
            val parent = data.get("parent")?.toString()?.toInt()
                    ?: 0

            val obj = ThermostatPtac(id, deviceType, parent)

            obj.maxTemperature = MAX_TEMPERATURE.toFloat()
            obj.minTemperature = MIN_TEMPERATURE.toFloat()
            obj.maxOffset = BASE_MAX_OFFSET.toFloat()
            obj.minOffset = BASE_MIN_OFFSET.toFloat()
            // Each optional column is applied only when it is present and non-null; otherwise the
            // property keeps its initializer, e.g. mode stays 0 and lastSentSchedule stays null.
            data.get("name")?.let {
                obj.name = it.toString()
            }
            data.get("lastUpdate")?.let {
                obj.lastUpdate = it.toString().toLong()
            }
            data.get("relay")?.let {
                obj.relay = it.toString().toInt()
            }
            data.get("override")?.let {
                obj.override = it.toString().toInt()
            }
            data.get("userOverride")?.let {
                obj.userOverride = it.toString().toInt()
            }
            data.get("state")?.let {
                obj.state = it.toString().toInt()
            }
            data.get("offset")?.let {
                obj.offset = it.toString().toFloat()
            }
            data.get("coolTemperature")?.let {
                obj.coolTemperature = it.toString().toFloat()
            }
            data.get("heatTemperature")?.let {
                obj.heatTemperature = it.toString().toFloat()
            }
            data.get("temperature")?.let {
                obj.temperature = it.toString().toFloat()
            }
            data.get("fanMode")?.let {
                obj.fanMode = it.toString().toInt()
            }
            data.get("mode")?.let {
                obj.mode = it.toString().toInt()
            }
            // Column and property names differ here ("holdMode" feeds hold, "setpointType" feeds
            // setPointType), so renaming either side must keep this mapping.
            data.get("holdMode")?.let {
                obj.hold = it.toString().toInt()
            }
            data.get("setpointType")?.let {
                obj.setPointType = it.toString().toInt()
            }
            data.get("lastModificationMode")?.let {
                obj.lastModificationMode = it.toString().toLong()
            }
            data.get("lastModificationHold")?.let {
                obj.lastModificationHold = it.toString().toLong()
            }
            data.get("lastModificationFan")?.let {
                obj.lastModificationFan = it.toString().toLong()
            }
            data.get("lastModificationCool")?.let {
                obj.lastModificationCool = it.toString().toLong()
            }
            data.get("lastModificationHeat")?.let {
                obj.lastModificationHeat = it.toString().toLong()
            }
            data.get("lastModificationOffset")?.let {
                obj.lastModificationOffset = it.toString().toLong()
            }
            data.get("setpointMode")?.let {
                obj.setPointMode = it.toString().toInt()
            }
            data.get("MAC")?.let {
                obj.mac = it.toString()
            }
            data.get("email")?.let {
                obj.email = it.toString()
            }
            data.get("password")?.let {
                obj.password = it.toString()
            }
            data.get("firmware")?.let {
                obj.firmware = it.toString()
            }
            data.get("buildTime")?.let {
                obj.buildTime = it.toString()
            }
            data.get("lastSentSchedule")?.let {
                obj.lastSentSchedule = it.toString()
            }
            data.get("lastModificationUserOverride")?.let {
                obj.lastModificationUserOverride = it.toString().toLong()
            }
            return obj
        }
    }

    var buildTime = ""
    /**
     * fromCursor never sets this, so objects read from the database start with an empty list.
     */
    var commodities: List<Commodity> = mutableListOf()
    var relay = 0
    var override = 0
    var userOverride = 0

    @ThPtacMode
    var mode = 0

    @ThPtacFanMode
    var fanMode = 0
    var lastModificationMode = 0L
    var lastModificationFan = 0L
    var lastModificationOffset = 0L
    var setPointMode = 0
    var maxOffset = 0F
    var minOffset = 0F
    var offset = 0F
    var temperature = 0F
    var lastModificationUserOverride: Long = 0
    var lastSentSchedule: String? = null

    /**
     * Returns false for any item that is not a ThermostatPtac. Only the fields listed below are
     * compared, so differences in name, state, coolTemperature, heatTemperature, hold, mac or
     * similar properties leave the result true. id is not compared here.
     */
    override fun isContentsTheSame(other: BaseItem): Boolean {
        if (other is ThermostatPtac) {
            if (deviceType != other.deviceType) return false
            if (parent != other.parent) return false
            if (relay != other.relay) return false
            if (override != other.override) return false
            if (userOverride != other.userOverride) return false
            if (mode != other.mode) return false
            if (fanMode != other.fanMode) return false
            if (setPointMode != other.setPointMode) return false
            if (maxOffset != other.maxOffset) return false
            if (minOffset != other.minOffset) return false
            if (offset != other.offset) return false
            if (temperature != other.temperature) return false
            if (lastModificationMode != other.lastModificationMode) return false
            if (lastModificationFan != other.lastModificationFan) return false
            if (lastModificationOffset != other.lastModificationOffset) return false
            if (lastModificationUserOverride != other.lastModificationUserOverride) return false
            if (buildTime != other.buildTime) return false
            if (lastSentSchedule != other.lastSentSchedule) return false
            // List equality compares element by element in order, using Commodity's equals.
            if (commodities != other.commodities) return false
            if (lastUpdate != other.lastUpdate) return false
        } else {
            return false
        }
        return true
    }

    /**
     * Two objects with the same id, deviceType and parent are equal even when every state property
     * differs; this matches hashCode, which uses the same three values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatPtac) return false

        if (id != other.id) return false
        if (deviceType != other.deviceType) return false
        if (parent != other.parent) return false

        return true
    }

    /**
     * Example: id 5, deviceType 2, parent 1 gives 5, then 31*5+2 = 157, then 31*157+1 = 4868.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + deviceType
        result = 31 * result + parent
        return result
    }

    /**
     * Prints only the identity values, so log output shows none of the state or account columns.
     */
    override fun toString(): String {
        return "ThermostatPtac(id=$id, deviceType=$deviceType, parent=$parent)"
    }
}
