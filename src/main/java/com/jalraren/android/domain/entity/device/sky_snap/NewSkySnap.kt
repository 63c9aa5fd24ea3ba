/*
 * Holds one device row plus its CT and sensor lists, with two indexes that pick the selected entry
 * of each list. fromCursor fills only the scalar fields and leaves both lists empty, so callers
 * assign cts and sensors afterwards. Those setters are the only place the indexes are clamped, so
 * a stale stored index is brought back to 0 only when the lists are assigned after the indexes are
 * read. isContentsTheSame then compares this whole state against another item.
 */
package com.jalraren.android.domain.entity.device.sky_snap

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

data class NewSkySnap(
    override val id: Int,
    @DeviceType override val deviceType: Int,
    override val parent: Int
) : Device(id, deviceType, parent) {
    /** A stored index that doesn't fit the lists set here falls back to 0. */
    var cts = mutableListOf<NewCt>()
        set(value) { field = value; if (currentCt >= value.size) currentCt = 0 }
    var sensors = mutableListOf<Sensor>()
        set(value) { field = value; if (currentSensor >= value.size) currentSensor = 0 }
    var currentSensor = 0
    /**
     * Assigning an index directly, as fromCursor does, bypasses the clamp; e.g. currentCt 3 stays
     * 3 until cts is set to a two-item list, which resets it to 0. With an empty list the index
     * also becomes 0, which points at no element, so readers must check the size first.
     */
    var currentCt = 0

    /**
     * Returns false for any other item type, and id is not compared. The cts check goes through
     * NewCt.equals, so a change in voltage, current or power factor alone counts as the same
     * content, while changed sensor data does not, through Sensor.equals.
     */
    override fun isContentsTheSame(other: BaseItem): Boolean {
        (other as? NewSkySnap)?.let {
            if (deviceType != it.deviceType) return false
            if (parent != it.parent) return false
            if (currentSensor != it.currentSensor) return false
            if (currentCt != it.currentCt) return false
            if (cts != it.cts) return false
            if (sensors != it.sensors) return false
            if (lastUpdate != it.lastUpdate) return false
            return true
        }

        return false
    }

    companion object {
        fun fromCursor(cursor: Cursor): NewSkySnap {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)
            // Missing id, type or parent columns fall back to 0, and non-numeric text throws
            // NumberFormatException.
            val skySnap = NewSkySnap(
                id = cv.get("id")?.toString()?.toInt() ?: 0,
                deviceType = cv.get("type")?.toString()?.toInt() ?: 0,
                parent = cv.get("parent")?.toString()?.toInt() ?: 0
            )

            // Optional columns overwrite the defaults only when present; name, MAC, email and
            // password are copied as text.
            cv.get("name")?.let { skySnap.name = it.toString() }
            cv.get("lastUpdate")?.let { skySnap.lastUpdate = it.toString().toLong() }

            cv.get("currentSensor")?.let { skySnap.currentSensor = it.toString().toInt() }
            cv.get("currentCt")?.let { skySnap.currentCt = it.toString().toInt() }

            cv.get("MAC")?.let { skySnap.mac = it.toString() }
            cv.get("email")?.let { skySnap.email = it.toString() }
            cv.get("password")?.let { skySnap.password = it.toString() }

            return skySnap
        }
    }
}
