/*
 * Maps one cursor row into a NewCt whose identity, as defined by equals and hashCode, ignores the
 * readings passed on to Ct. fromCursor sets the readings through the constructor, then fills
 * rating and power afterwards, because those two are set outside the constructor.
 */
package com.jalraren.android.domain.entity.device.sky_snap

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

data class NewCt(
    var id: Int,
    var deviceId: Int,
    override var voltage: Float,
    override var current: Float,
    override var powerFactor: Float
) : Ct(voltage, current, powerFactor) {

    /**
     * These are body properties, so a data-class equals would leave them out; the explicit equals
     * and hashCode below include them. Both stay 0 when the row lacks their columns.
     */
    var rating: Int = 0
    var power: Float = 0.0f

    // Equality is based on id, deviceId, rating and power, not on the electrical readings
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewCt) return false
        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (rating != other.rating) return false
        if (power != other.power) return false
        return true
    }

    /**
     * Mixes exactly the four fields that equals compares, so equal objects hash alike; e.g. id 1,
     * deviceId 2, rating 0 and power 0f give (1*31+2)*31 = 1023, then 1023*31 + 0 = 31713.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + deviceId
        result = 31 * result + rating
        result = 31 * result + power.hashCode()
        return result
    }

    companion object {
        fun fromCursor(cursor: Cursor): NewCt {
            val cv = ContentValues()
            // Missing or NULL columns become 0 through the elvis defaults, while non-numeric text
            // throws NumberFormatException; the factor column is read as power_factor, unlike the
            // camelCase names of the other columns.
            DatabaseUtils.cursorRowToContentValues(cursor, cv)

            val ct = NewCt(
                id = cv.get("id")?.toString()?.toInt() ?: 0,
                deviceId = cv.get("deviceId")?.toString()?.toInt() ?: 0,

                voltage = cv.get("voltage")?.toString()?.toFloat() ?: 0.0f,
                current = cv.get("current")?.toString()?.toFloat() ?: 0.0f,
                powerFactor = cv.get("power_factor")?.toString()?.toFloat() ?: 0.0f
            )

            cv.get("rating")?.let { ct.rating = it.toString().toInt() }
            cv.get("power")?.let { ct.power = it.toString().toFloat() }

            return ct
        }
    }
}
