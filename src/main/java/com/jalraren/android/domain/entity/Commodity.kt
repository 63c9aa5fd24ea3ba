/*
 * Holds one commodity reading and rebuilds it from the current row of a database cursor.
 * fromCursor copies the row into ContentValues and overwrites a default only when that column is
 * present and non-null, so absent data leaves -1 or "-".
 */
package com.jalraren.android.domain.entity

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

data class Commodity(
 var code: Int = -1,
 var name: String = "-",
 var units: String = "-",
 var estimated: Int = -1,
 var instantaneous: Float = -1f,
 var cumulative: Float = -1f
){
    companion object {
        fun fromCursor(cursor: Cursor): Commodity {
            val commodity = Commodity()
            val values = ContentValues()
            // The cursor must already sit on a valid row; this reads that row without moving the
            // cursor.
            DatabaseUtils.cursorRowToContentValues(cursor, values)

            // Parsing goes through toString, so a stored value such as "3.5" makes toInt throw
            // NumberFormatException.
            values.get("code")?.let{
              commodity.code = it.toString().toInt()
            }

            values.get("name")?.let{
                 commodity.name = it.toString()
            }

            values.get("units")?.let{
                 commodity.units = it.toString()
            }

            values.get("estimated")?.let{
                 commodity.estimated = it.toString().toInt()
            }

            values.get("instantaneous")?.let{
                 commodity.instantaneous = it.toString().toFloat()
            }
            values.get("cumulative")?.let{
                 commodity.cumulative = it.toString().toFloat()
            }
            return commodity
        }
    }
}
