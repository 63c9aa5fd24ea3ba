/*
 * Gives one thermostat table its SQLite schema, content URI and the column lists to read and
 * write. Unlike the fan-capable tables, it has no fan columns and no last sent schedule. It adds
 * offset, relay, override, setpoint mode, hold mode and user override columns. Every column
 * PROJECTION names is created by CREATE_TABLE_QUERY, and PROJECTION covers the whole table.
 */
package com.jalraren.android.data.db.entity.thermostat

import android.net.Uri

import com.jalraren.android.data.db.entity.thermostat.base.DBThermostatEntity

class DBThermostatEmersonEntity : DBThermostatEntity() {
    companion object {
        // ************** DATABASE **************

        const val TABLE_NAME = "thermostat_emerson_table"

        const val MODE = "mode"
        const val TEMPERATURE = "temperature"
        const val OFFSET = "offset"
        const val OVERRIDE = "override"
        const val RELAY = "relay"
        const val SETPOINT_MODE = "setpointMode"
        const val HOLD_MODE = "holdMode"
        const val USER_OVERRIDE = "userOverride"

        /**
         * Timestamps exist for mode, offset and user override here, and as literals for cool, heat
         * and hold; HOLD_MODE is paired with the literal lastModificationHold.
         */
        const val LAST_MODIFICATION_MODE = "lastModificationMode"
        const val LAST_MODIFICATION_OFFSET = "lastModificationOffset"
        const val LAST_MODIFICATION_USER_OVERRIDE = "lastModificationUserOverride"

        @JvmField
        val URI = Uri.parse("content://com.jalraren.android.SCNContentProvider")
            .buildUpon()
            .appendPath(TABLE_NAME)
            .build()

        /**
         * Because the query returns columns in this order, moving an entry shifts every later
         * index a cursor reader uses.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(
            "_id",
            "id",
            MODE,
            LAST_MODIFICATION_MODE,
            OFFSET,
            LAST_MODIFICATION_OFFSET,
            "coolTemperature",
            "lastModificationCool",

            "heatTemperature",
            "lastModificationHeat",
            HOLD_MODE,
            "lastModificationHold",
            SETPOINT_MODE,
            "type",
            "parent",
            "name",
            RELAY,
            OVERRIDE,
            "state",
            TEMPERATURE,
            "firmware",
            "buildTime",
            "setpointType",
            "lastUpdate",
            "MAC",
            "email",
            "password",
            USER_OVERRIDE,
            LAST_MODIFICATION_USER_OVERRIDE
        )

        /**
         * Omits _id, id, relay, override, state, temperature, setpointType and lastUpdate.
         * setpointMode is the only listed value without a lastModification partner.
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
            "coolTemperature",
            "lastModificationCool",
            "heatTemperature",
            "lastModificationHeat",
            OFFSET,
            LAST_MODIFICATION_OFFSET,
            SETPOINT_MODE,
            HOLD_MODE,
            "lastModificationHold",
            USER_OVERRIDE,
            LAST_MODIFICATION_USER_OVERRIDE
        )

        /**
         * Safe to run when the table is absent, because of IF EXISTS.
         */
        const val DROP_TABLE_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * Offset and the three temperatures are REAL, while modes, flags and lastModification
         * timestamps are INTEGER; the CREATE has no IF NOT EXISTS, so it fails when the table
         * already exists.
         */
        const val CREATE_TABLE_QUERY = ("CREATE TABLE " + TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "
                + "id INTEGER, "
                + "type INTEGER, "
                + "parent INTEGER, "
                + "name TEXT, "
                + RELAY + " INTEGER, "
                + OVERRIDE + " INTEGER, "
                + USER_OVERRIDE + " INTEGER, "
                + "state INTEGER, "

                + HOLD_MODE + " INTEGER, "
                + OFFSET + " REAL, "
                + "coolTemperature REAL, "
                + "heatTemperature REAL, "
                + TEMPERATURE + " REAL, "
                + MODE + " INTEGER, "

                + "firmware TEXT, "
                + "buildTime TEXT, "
                + "setpointType INTEGER, "
                + SETPOINT_MODE + " INTEGER, "
                + "lastUpdate INTEGER, "
                + "MAC TEXT, "
                + "email TEXT, "
                + "password TEXT, "

                + LAST_MODIFICATION_MODE + " INTEGER, "
                + "lastModificationHold INTEGER, "
                + LAST_MODIFICATION_USER_OVERRIDE + " INTEGER, "

                + "lastModificationCool INTEGER, "
                + "lastModificationHeat INTEGER, "
                + LAST_MODIFICATION_OFFSET + " INTEGER" + ");")
    }
}
