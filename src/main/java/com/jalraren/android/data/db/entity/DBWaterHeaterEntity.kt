/*
 * Holds the SQL, column lists and content URI for the water heater table. The table tracks on
 * state, two sensor values, overrides, firmware details, and the last sent schedule as TEXT. It
 * has a single lastModification column rather than separate relay and power level ones. PROJECTION
 * names all twenty columns in its own order.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for water heaters
 */
class DBWaterHeaterEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "water_heater_table"

        const val OVERRIDE: String = "override"
        const val ON: String = "isOnOrOff"
        const val LAST_MODIFICATION: String = "lastModification"
        const val OPERATIONAL_STATE: String = "operationalState"
        const val USER_OVERRIDE: String = "userOverride"
        const val LAST_MODIFICATION_USER_OVERRIDE: String = "lastModificationUserOverride"
        const val SENSOR_1: String = "sensor1"
        const val SENSOR_2: String = "sensor2"
        const val LAST_SENT_SCHEDULE: String = "lastSentSchedule"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, parent INTEGER, name TEXT, " +
                "lastUpdate INTEGER, isOnOrOff INTEGER, operationalState INTEGER, " +
                "sensor1 INTEGER, sensor2 INTEGER, override INTEGER, userOverride INTEGER, " +
                "MAC TEXT, firmware TEXT, buildTime TEXT, email TEXT, password TEXT, " +
                "lastModification INTEGER, lastModificationUserOverride INTEGER, " +
                "lastSentSchedule TEXT);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        /**
         * For example, LAST_SENT_SCHEDULE sits at index 4 and SENSOR_1 at index 10.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", ON, LAST_MODIFICATION, LAST_SENT_SCHEDULE,
                "type", "parent", "name", "lastUpdate",
                OPERATIONAL_STATE, SENSOR_1, SENSOR_2, OVERRIDE, "MAC", "firmware", "buildTime", "email",
                "password", USER_OVERRIDE, LAST_MODIFICATION_USER_OVERRIDE)

        /**
         * Lists thirteen columns and leaves out _id, id, lastUpdate, operationalState, sensor1,
         * sensor2 and override.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf("email", "password", "type", "parent",
                "name", "MAC", "firmware", "buildTime", LAST_MODIFICATION, LAST_SENT_SCHEDULE, ON, USER_OVERRIDE, LAST_MODIFICATION_USER_OVERRIDE)

        /**
         * Resolves to the provider authority followed by the path water_heater_table.
         */
        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
