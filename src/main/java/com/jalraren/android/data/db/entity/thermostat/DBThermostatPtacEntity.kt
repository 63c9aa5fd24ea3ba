/*
 * Defines the widest thermostat table shown here, with its SQLite schema, content URI and read and
 * write column lists. It combines mode, temperature and fan mode with offset, relay, override,
 * setpoint mode, hold mode, user override and a last sent schedule. It has no fan state, humidity
 * or save-energy columns. PROJECTION names each table column exactly once, so a full read returns
 * the whole row.
 */
package com.jalraren.android.data.db.entity.thermostat

import android.net.Uri

import com.jalraren.android.data.db.entity.thermostat.base.DBThermostatEntity

class DBThermostatPtacEntity : DBThermostatEntity() {
    companion object {
        // ************** DATABASE **************

        const val TABLE_NAME = "thermostat_ptac_table"

        /**
         * The string values double as SQL column names, so changing one renames the column in the
         * schema and in both lists, and existing tables keep the old name.
         */
        const val MODE = "mode"
        const val TEMPERATURE = "temperature"
        const val FAN_MODE = "fanMode"
        const val OFFSET = "offset"
        const val OVERRIDE = "override"
        const val RELAY = "relay"
        const val SETPOINT_MODE = "setpointMode"
        const val HOLD_MODE = "holdMode"
        const val USER_OVERRIDE = "userOverride"
        const val LAST_SENT_SCHEDULE = "lastSentSchedule"

        /**
         * Each constant timestamp column is an INTEGER tracking mode, fan mode, offset or user
         * override; cool, heat and hold have literal lastModification columns.
         */
        const val LAST_MODIFICATION_MODE = "lastModificationMode"
        const val LAST_MODIFICATION_FAN = "lastModificationFan"
        const val LAST_MODIFICATION_OFFSET = "lastModificationOffset"
        const val LAST_MODIFICATION_USER_OVERRIDE = "lastModificationUserOverride"

        @JvmField
        val URI = Uri.parse("content://com.jalraren.android.SCNContentProvider")
            .buildUpon()
            .appendPath(TABLE_NAME)
            .build()

        /**
         * Reads columns in this order, which differs from the table's, so index-based cursor
         * access depends on this array.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(
            "_id",
            "id",
            "type",
            "state",
            "setpointType",
            "parent",
            "name",
            "MAC",
            "firmware",
            "buildTime",
            "lastUpdate",
            OVERRIDE,
            RELAY,
            "email",
            TEMPERATURE,
            "password",
            MODE,
            LAST_MODIFICATION_MODE,
            FAN_MODE,
            LAST_MODIFICATION_FAN,
            OFFSET,
            LAST_MODIFICATION_OFFSET,
            "coolTemperature",
            "lastModificationCool",
            "heatTemperature",
            "lastModificationHeat",
            HOLD_MODE,
            "lastModificationHold",
            SETPOINT_MODE,
            LAST_SENT_SCHEDULE,
            USER_OVERRIDE,
            LAST_MODIFICATION_USER_OVERRIDE
        )

        /**
         * Leaves out _id, id, state, setpointType, lastUpdate, override, relay and temperature.
         * Every other column is listed, with each timestamped value followed by its
         * lastModification column.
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
            OFFSET,
            LAST_MODIFICATION_OFFSET,
            SETPOINT_MODE,
            HOLD_MODE,
            "lastModificationHold",
            LAST_SENT_SCHEDULE,
            USER_OVERRIDE,
            LAST_MODIFICATION_USER_OVERRIDE
        )

        /**
         * IF EXISTS prevents an error when the table has not been created yet.
         */
        const val DROP_TABLE_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * _id is an AUTOINCREMENT rowid and is never reused after deletes. id has no key
         * constraint. Offset and the three temperatures are REAL, lastSentSchedule is TEXT, and
         * modes and timestamps are INTEGER.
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
                + FAN_MODE + " INTEGER, "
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
                + LAST_MODIFICATION_FAN + " INTEGER, "

                + "lastModificationCool INTEGER, "
                + "lastModificationHeat INTEGER, "
                + LAST_MODIFICATION_OFFSET + " INTEGER, "
                + LAST_MODIFICATION_USER_OVERRIDE + " INTEGER, "
                + LAST_SENT_SCHEDULE + " TEXT" + ");")
    }
}
