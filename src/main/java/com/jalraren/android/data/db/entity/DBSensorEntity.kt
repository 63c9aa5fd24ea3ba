/*
 * Holds the SQL and content URI for the sensor table, with one row per value holding a deviceId,
 * units and a REAL data reading. Here both id and type are TEXT, and no projection is defined.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import com.jalraren.android.data.db.entity.thermostat.base.DBBaseEntity

/**
 * Database entity for sensor entry
 */
class DBSensorEntity : DBBaseEntity() {
    companion object {
        const val TABLE_NAME: String = "sensor_table"

        const val DEVICE_ID: String = "deviceId"
        const val UNITS: String = "units"
        const val DATA: String = "data"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id TEXT, deviceId INTEGER, " +
                "units TEXT, type TEXT, data REAL);"

        /**
         * Because of IF EXISTS, dropping an absent table raises no error.
         */
        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
