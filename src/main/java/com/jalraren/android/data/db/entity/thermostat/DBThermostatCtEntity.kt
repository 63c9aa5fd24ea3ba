/*
 * Holds the SQLite schema and content-provider constants for one thermostat table: its content
 * URI, the columns to read, the subset to write back, and DROP and CREATE statements. Shared
 * column names are constants, so the CREATE statement and both column lists use the same strings,
 * and every column either list names is created by CREATE_TABLE_QUERY.
 */
package com.jalraren.android.data.db.entity.thermostat

import android.net.Uri

import com.jalraren.android.data.db.entity.thermostat.base.DBThermostatEntity

class DBThermostatCtEntity : DBThermostatEntity() {
    companion object {
        // ************** DATABASE **************

        const val TABLE_NAME = "thermostat_ct_table"

        /**
         * Columns used in several places are constants; columns such as coolTemperature stay
         * literals and must be renamed in every list and in the schema.
         */
        const val MODE = "mode"
        const val TEMPERATURE = "temperature"
        const val FAN_MODE = "fanMode"
        const val FAN_STATE = "fanState"
        const val HUMIDITY = "humidity"
        const val SAVE_ENERGY = "saveEnergy"
        const val LAST_SENT_SCHEDULE = "lastSentSchedule"
        const val HOLD = "hold"

        /**
         * Each lastModification column is an INTEGER beside the value it tracks; temperature,
         * humidity, fan state and save energy have none.
         */
        const val LAST_MODIFICATION_MODE = "lastModificationMode"
        const val LAST_MODIFICATION_FAN = "lastModificationFan"

        @JvmField
        val URI = Uri.parse("content://com.jalraren.android.SCNContentProvider")
            .buildUpon()
            .appendPath(TABLE_NAME)
            .build()

        /**
         * Cursor columns come back in this array's order, not the table's, so index-based reads
         * must follow it.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(
            "_id",
            "id",
            "parent",
            "name",
            MODE,
            "email",
            "type",
            "state",
            FAN_STATE,
            HUMIDITY,
            "MAC",
            "password",
            "firmware",
            TEMPERATURE,
            SAVE_ENERGY,
            "lastUpdate",
            "setpointType",
            "buildTime",
            "parent",
            LAST_MODIFICATION_MODE,
            FAN_MODE,
            LAST_MODIFICATION_FAN,
            "coolTemperature",
            "lastModificationCool",
            "heatTemperature",
            "lastModificationHeat",
            LAST_SENT_SCHEDULE,
            HOLD,
            "lastModificationHold"
        )

        /**
         * Omits _id, id, state, temperature, fan state, humidity, save energy, lastUpdate and
         * setpointType, and keeps each writable value next to its lastModification column.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf(
            "email",
            "password",
            "type",
            "parent",
            "name",
            "MAC",
            MODE,
            "firmware",
            "buildTime",
            LAST_MODIFICATION_MODE,
            FAN_MODE,
            LAST_MODIFICATION_FAN,
            "coolTemperature",
            "lastModificationCool",
            "heatTemperature",
            "lastModificationHeat",
            LAST_SENT_SCHEDULE,
            HOLD,
            "lastModificationHold"
        )

        /**
         * IF EXISTS keeps this from failing on a missing table; CREATE_TABLE_QUERY has no IF NOT
         * EXISTS, so it fails on an existing table unless this runs first.
         */
        const val DROP_TABLE_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * _id is an AUTOINCREMENT rowid, so ids of deleted rows are not reused; the separate id
         * column has no constraint and accepts duplicates.
         */
        const val CREATE_TABLE_QUERY = ("CREATE TABLE " + TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
                + "id INTEGER, "
                + "type INTEGER, "
                + "parent INTEGER, "
                + "name TEXT, "

                + TEMPERATURE + " REAL, "
                + MODE + " INTEGER, "
                + "firmware TEXT, "
                + "buildTime TEXT, "

                + "state INTEGER, "
                + FAN_MODE + " INTEGER, "
                + FAN_STATE + " INTEGER, "
                + HUMIDITY + " REAL, "
                + "coolTemperature REAL, "
                + "heatTemperature REAL, "
                + SAVE_ENERGY + " INTEGER, "
                + HOLD + " INTEGER, "

                + "setpointType INTEGER, "
                + "lastUpdate INTEGER, "
                + "MAC TEXT, "
                + "email TEXT, "
                + "password TEXT, "

                + LAST_MODIFICATION_MODE + " INTEGER, "
                + "lastModificationHold INTEGER, "
                + LAST_MODIFICATION_FAN + " INTEGER, "
                + "lastModificationCool INTEGER, "
                + "lastModificationHeat INTEGER, "

                + LAST_SENT_SCHEDULE + " TEXT" + ");")
    }
}
