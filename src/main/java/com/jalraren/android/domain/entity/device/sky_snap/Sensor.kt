/*
 * Builds a Sensor from one cursor row, taking its list position from the caller rather than from
 * the row. Fields start as empty or zero and are overwritten only by columns that are present.
 * When the units pass isCelsius, the reading is converted so that it is held in Fahrenheit with
 * units "F".
 */
package com.jalraren.android.domain.entity.device.sky_snap

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import com.jalraren.android.extension.isCelsius
import com.jalraren.android.extension.toFahrenheit

data class Sensor(val orderInList: Int) {

    var id = ""
    var deviceId = 0

    var type = ""
    var data = 0f
    var units = ""

    // Equality also covers the mutable body properties, not only orderInList
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sensor) return false
        if (orderInList != other.orderInList) return false
        if (id != other.id) return false
        if (deviceId != other.deviceId) return false
        if (data != other.data) return false
        if (units != other.units) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Mixes the same six fields that equals checks, keeping hashes consistent with equality.
     */
    override fun hashCode(): Int {
        var result = orderInList
        result = 31 * result + id.hashCode()
        result = 31 * result + deviceId
        result = 31 * result + data.hashCode()
        result = 31 * result + units.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object {
        fun fromCursor(cursor: Cursor, orderInList: Int): Sensor {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)

            // orderInList is a counter from the caller, not a column, so identical rows at
            // different positions are unequal.
            val sensor = Sensor(orderInList)

            cv.get("id")?.let { sensor.id = it.toString() }
            cv.get("deviceId")?.let { sensor.deviceId = it.toString().toInt() }

            cv.get("type")?.let { sensor.type = it.toString() }
            // data must be read before units, because the conversion below works on sensor.data;
            // reading it later would put the raw value back under the "F" label.
            cv.get("data")?.let { sensor.data = it.toString().toFloat() }
            // When units is missing, no conversion happens and units stays empty.
            cv.get("units")?.let {
                sensor.units = it.toString()
                // Units and value are replaced together so they stay consistent; units for which
                // isCelsius is false are kept as stored.
                if (sensor.units.isCelsius()) {
                    sensor.units = "F"
                    sensor.data = sensor.data.toFahrenheit()
                }
            }

            return sensor
        }
    }
}
