/*
 * Holds the SQL, column lists and content URI for the sky snap table, which adds currentCt and
 * currentSensor to the device columns. PROJECTION names all eleven columns, with the two current
 * columns at indices 2 and 3.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for new sky snaps
 */
class DBNewSkySnapEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "sky_snap_new_table"

        const val CURRENT_CT: String = "currentCt"
        const val CURRENT_SENSOR: String = "currentSensor"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, parent INTEGER, name TEXT, " +
                "lastUpdate INTEGER, currentSensor INTEGER, currentCt INTEGER, " +
                "MAC TEXT, email TEXT, password TEXT);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        /**
         * This order differs from the table, where currentSensor comes before currentCt.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", CURRENT_CT, CURRENT_SENSOR, "type",
                "parent", "name", "lastUpdate", "MAC",
                "email", "password")

        /**
         * Lists eight columns and leaves out _id, id and lastUpdate.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf("email", "password", "type", "parent",
                "name", "MAC", CURRENT_SENSOR, CURRENT_CT)

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
