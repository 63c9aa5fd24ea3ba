/*
 * Builds a meter record from the current cursor row and tells whether two meters show the same
 * content. fromCursor fills fields only from non-null columns, and isContentsTheSame checks just
 * type, parent and lastUpdate.
 */
package com.jalraren.android.domain.entity.device

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import com.jalraren.android.domain.entity.device.base.Meter
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem

data class EagleMeter(
    override val id: Int,
    @DeviceType override val deviceType: Int,
    override val parent: Int
) : Meter(id, deviceType, parent) {

    companion object {
        fun fromCursor(cursor: Cursor): EagleMeter {
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)

            // Absent or null columns give 0, while non-numeric text throws NumberFormatException.
            val id = values["id"]?.toString()?.toInt() ?: 0
            val type = values["type"]?.toString()?.toInt() ?: 0
            val parent = values["parent"]?.toString()?.toInt() ?: 0

            val record = EagleMeter(
                id, type, parent
            )

            values["name"]?.let { record.name = it.toString() }
            values["lastUpdate"]?.let { record.lastUpdate = it.toString().toLong() }

            values["MAC"]?.let { record.mac = it.toString() }
            // The current column becomes power, and total is parsed the same way, both with
            // toFloat, so the text 1.5 gives 1.5F.
            values["current"]?.let { record.power = it.toString().toFloat() }
            values["total"]?.let { record.total = it.toString().toFloat() }
            values["mfl"]?.let { record.mdl = it.toString() }
            values["mfg"]?.let { record.mfg = it.toString() }
            values["url"]?.let { record.url = it.toString() }

            return record
        }
    }

    /**
     * Readings such as power and total are not compared, so a change in them counts only when
     * lastUpdate changes too.
     */
    override fun isContentsTheSame(other: BaseItem): Boolean {
        return if (other !is EagleMeter) {
            false
        } else {
            (deviceType == other.deviceType) &&
            (parent == other.parent) &&
            (lastUpdate == other.lastUpdate)
        }
    }
}
