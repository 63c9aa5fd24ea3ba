/*
 * Turns one database row into a charger record and decides whether two such records show the same
 * content. fromCursor copies the cursor's current row into ContentValues and builds the record
 * from the id, type and parent columns. It then sets each further field only when its column holds
 * a value. isContentsTheSame compares the mutable state field by field, because data-class
 * equality covers only the three constructor properties.
 */
package com.jalraren.android.domain.entity.device

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import com.jalraren.android.domain.entity.Commodity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

/**
 * The generated equals and hashCode use only id, deviceType and parent, so two chargers with
 * different relay or power state still compare equal.
 */
data class EVCharger(
    override val id: Int,
    @DeviceType override val deviceType: Int,
    override val parent: Int
) : Device(id, deviceType, parent) {

    var on: Int = 0
    var operationalState: Int = 0
    var powerLevel: Int = 0
    var override: Int = 0
    var userOverride: Int = 0
    var lastModificationRelay: Long = 0L
    var lastModificationPowerLevel: Long = 0L
    var lastModificationUserOverride: Long = 0L
    var firmware: String = ""
    var buildTime: String = ""
    /**
     * fromCursor never sets this, so it stays 0F until other code assigns it, yet
     * isContentsTheSame compares it.
     */
    var power: Float = 0F

    /**
     * This is not filled from the cursor, and it is compared with list equals, so element order
     * and each Commodity's equals decide the result.
     */
    var commodities: MutableList<Commodity> = mutableListOf()

    companion object {
        fun fromCursor(cursor: Cursor): EVCharger {
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)

            // A missing or null column falls back to 0, while text that is not a whole number
            // throws NumberFormatException.
            val id = values["id"]?.toString()?.toInt() ?: 0
            val type = values["type"]?.toString()?.toInt() ?: 0
            val parent = values["parent"]?.toString()?.toInt() ?: 0

            val record = EVCharger(
                id, type, parent
            )

            values["name"]?.let { record.name = it.toString() }
            values["lastUpdate"]?.let { record.lastUpdate = it.toString().toLong() }

            values["lastModificationRelay"]?.let { record.lastModificationRelay = it.toString().toLong() }
            values["lastModificationPowerLevel"]?.let { record.lastModificationPowerLevel = it.toString().toLong() }
            values["lastModificationUserOverride"]?.let { record.lastModificationUserOverride = it.toString().toLong() }

            // The isOnOrOff column feeds the on field, and any absent column leaves the 0 default
            // in place.
            values["isOnOrOff"]?.let { record.on = it.toString().toInt() }
            values["operationalState"]?.let { record.operationalState = it.toString().toInt() }
            values["powerLevel"]?.let { record.powerLevel = it.toString().toInt() }
            values["override"]?.let { record.override = it.toString().toInt() }
            values["userOverride"]?.let { record.userOverride = it.toString().toInt() }

            values["MAC"]?.let { record.mac = it.toString() }
            values["email"]?.let { record.email = it.toString() }
            values["password"]?.let { record.password = it.toString() }
            values["firmware"]?.let { record.firmware = it.toString() }
            values["buildTime"]?.let { record.buildTime = it.toString() }

            return record
        }
    }

    /**
     * id, name and mac are left out, so only the listed state, firmware, build time, commodities
     * and lastUpdate decide sameness, and a non-charger item always gives false.
     */
    override fun isContentsTheSame(other: BaseItem): Boolean {
        return if (other !is EVCharger) {
            false
        } else {
            (deviceType == other.deviceType) &&
            (parent == other.parent) &&
            (power == other.power) &&
            (on == other.on) &&
            (operationalState == other.operationalState) &&
            (powerLevel == other.powerLevel) &&
            (override == other.override) &&
            (userOverride == other.userOverride) &&
            (lastModificationRelay == other.lastModificationRelay) &&
            (lastModificationPowerLevel == other.lastModificationPowerLevel) &&
            (lastModificationUserOverride == other.lastModificationUserOverride) &&
            (firmware == other.firmware) &&
            (buildTime == other.buildTime) &&
            (commodities == other.commodities) &&
            (lastUpdate == other.lastUpdate)
        }
    }
}
