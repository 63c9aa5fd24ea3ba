/*
 * Holds the SQL and content URI for the CT table, with one row per reading holding a deviceId, a
 * rating, and REAL voltage, current, power and power factor values. Although the class extends
 * DBDeviceEntity, its table has no type, parent or name columns, and it defines no projection.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for cts base on sky snap entry
 */
class DBNewCtEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "ct_table"
        const val DEVICE_ID: String = "deviceId"
        const val RATING: String = "rating"
        const val VOLTAGE: String = "voltage"
        const val CURRENT: String = "current"
        const val POWER: String = "power"
        const val POWER_FACTOR: String = "power_factor"


        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, deviceId INTEGER, rating INTEGER, " +
                "voltage REAL, current REAL, power REAL, power_factor REAL);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
