/*
 * Builds a Mitsubishi thermostat entity from one database row and decides whether two such
 * entities show the same contents. fromCursor copies the cursor's current row into ContentValues
 * and builds the object from id, type and parent. It then fixes the temperature and offset bounds
 * to constants and copies each optional column that is present, leaving field defaults for the
 * rest. isContentsTheSame compares a fixed set of fields and returns false for any item of another
 * class.
 */
package com.jalraren.android.domain.entity.device.thermostat

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Thermostat
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.domain.entity.device.base.BASE_MAX_OFFSET
import com.jalraren.android.domain.entity.device.base.BASE_MIN_OFFSET

/**
 * Only id, deviceType and parent are in the primary constructor, so the generated equals, hashCode
 * and copy use just those three; the body vars below play no part in them.
 */
data class ThermostatMitsubishi(
    override val id: Int,
    @DeviceType override val deviceType: Int,
    override val parent: Int
) : Thermostat(id, deviceType, parent) {

    companion object {
        /**
         * fromCursor applies these as floats, so every cursor-built instance has a range of 60f to
         * 90f.
         */
        const val MAX_TEMPERATURE = 90
        const val MIN_TEMPERATURE = 60

        /**
         * The cursor must already sit on a row, because cursorRowToContentValues reads only the
         * current one. A missing id, type or parent column becomes 0. Text that does not parse
         * throws NumberFormatException, for example "abc".toInt().
         */
        fun fromCursor(cursor: Cursor): ThermostatMitsubishi {
            val contentValues = ContentValues().apply {
                DatabaseUtils.cursorRowToContentValues(cursor, this)
            }
            return ThermostatMitsubishi(
                contentValues["id"]?.toString()?.toInt() ?: 0,
                contentValues["type"]?.toString()?.toInt() ?: 0,
                contentValues["parent"]?.toString()?.toInt() ?: 0
            ).apply {
                // These four bounds come from constants rather than columns, so stored data cannot
                // change them.
                maxTemperature = MAX_TEMPERATURE.toFloat()
                minTemperature = MIN_TEMPERATURE.toFloat()
                maxOffset = BASE_MAX_OFFSET.toFloat()
                minOffset = BASE_MIN_OFFSET.toFloat()
                // Each let assigns only when the key exists and its value is non-null; otherwise
                // the default stays, so setPointMode keeps 1 when setpointMode is absent.
                contentValues["name"]?.let { name = it.toString() }
                contentValues["lastUpdate"]?.let { lastUpdate = it.toString().toLong() }
                contentValues["relay"]?.let { relay = it.toString().toInt() }
                contentValues["override"]?.let { override = it.toString().toInt() }
                contentValues["userOverride"]?.let { userOverride = it.toString().toInt() }
                contentValues["state"]?.let { state = it.toString().toInt() }
                contentValues["offset"]?.let { offset = it.toString().toFloat() }
                contentValues["coolTemperature"]?.let {
                    coolTemperature = it.toString().toFloat()
                }
                contentValues["heatTemperature"]?.let {
                    heatTemperature = it.toString().toFloat()
                }
                // Column names differ from field names here: holdMode fills hold and setpointType
                // fills setPointType.
                contentValues["holdMode"]?.let { hold = it.toString().toInt() }
                contentValues["setpointType"]?.let { setPointType = it.toString().toInt() }
                contentValues["lastModificationHold"]?.let {
                    lastModificationHold = it.toString().toLong()
                }
                contentValues["lastModificationCool"]?.let {
                    lastModificationCool = it.toString().toLong()
                }
                contentValues["lastModificationHeat"]?.let {
                    lastModificationHeat = it.toString().toLong()
                }
                contentValues["lastModificationOffset"]?.let {
                    lastModificationOffset = it.toString().toLong()
                }
                contentValues["lastModificationUserOverride"]?.let {
                    lastModificationUserOverride = it.toString().toLong()
                }
                contentValues["setpointMode"]?.let { setPointMode = it.toString().toInt() }
                contentValues["MAC"]?.let { mac = it.toString() }
                contentValues["email"]?.let { email = it.toString() }
                contentValues["password"]?.let { password = it.toString() }
                contentValues["firmware"]?.let { firmware = it.toString() }
                contentValues["buildTime"]?.let { buildTime = it.toString() }
                contentValues["lastSentSchedule"]?.let { lastSentSchedule = it.toString() }
            }
        }
    }

    var offset: Float = 0f
    var relay: Int = 0
    var override: Int = 0
    var setPointMode: Int = 1
    var minOffset: Float = 0f
    var maxOffset: Float = 0f
    /**
     * fromCursor never fills this list, so cursor-built instances hold an empty list unless a
     * caller sets it.
     */
    var commodities: List<Commodity> = arrayListOf()
    var buildTime = ""
    var userOverride: Int = 0
    var lastModificationOffset: Long = 0

    var lastModificationUserOverride: Long = 0
    var lastSentSchedule: String? = null

    /**
     * Name, state and the cool and heat temperatures are not compared, so two items that differ
     * only in those fields report the same contents.
     */
    override fun isContentsTheSame(other: BaseItem): Boolean {
        (other as? ThermostatMitsubishi)?.let {
            if (deviceType != it.deviceType) return false
            if (parent != it.parent) return false
            if (relay != it.relay) return false
            if (override != it.override) return false
            if (setPointMode != it.setPointMode) return false
            if (userOverride != it.userOverride) return false
            if (offset != it.offset) return false
            if (maxOffset != it.maxOffset) return false
            if (minOffset != it.minOffset) return false
            if (lastModificationOffset != it.lastModificationOffset) return false
            if (lastModificationUserOverride != it.lastModificationUserOverride) return false
            if (lastSentSchedule != it.lastSentSchedule) return false
            if (buildTime != it.buildTime) return false
            // List equality checks size and then each pair of elements in order, using Commodity's
            // own equals.
            if (commodities != it.commodities) return false
            if (lastUpdate != it.lastUpdate) return false
        } ?: return false

        return true
    }
}
