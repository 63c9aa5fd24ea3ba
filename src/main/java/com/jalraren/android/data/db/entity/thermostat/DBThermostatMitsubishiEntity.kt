/*
 * Describes one thermostat table's SQLite layout and provider access: URI, readable columns,
 * writable columns, and DROP and CREATE statements. It is the only table shown here with neither a
 * mode nor a temperature column, so it has no MODE or TEMPERATURE constant. Setpoints are carried
 * only by cool and heat temperatures, offset, setpoint mode and hold mode.
 */
package com.jalraren.android.data.db.entity.thermostat

import android.net.Uri

import com.jalraren.android.data.db.entity.thermostat.base.DBThermostatEntity

class DBThermostatMitsubishiEntity : DBThermostatEntity() {
    companion object {
        // ************** DATABASE **************

        const val TABLE_NAME = "thermostat_mitsubishi_table"

        /**
         * Constants name the columns that appear in the schema and both lists; the remaining
         * shared columns are repeated as literals.
         */
        const val OFFSET = "offset"
        const val OVERRIDE = "override"
        const val RELAY = "relay"
        const val SETPOINT_MODE = "setpointMode"
        const val HOLD_MODE = "holdMode"
        const val USER_OVERRIDE = "userOverride"
        const val LAST_SENT_SCHEDULE = "lastSentSchedule"

        /**
         * Only offset and user override have constant timestamp names; cool, heat and hold use
         * literal lastModification columns.
         */
        const val LAST_MODIFICATION_OFFSET = "lastModificationOffset"
        const val LAST_MODIFICATION_USER_OVERRIDE = "lastModificationUserOverride"

        /**
         * Appends thermostat_mitsubishi_table to the provider authority as a single path segment.
         */
        @JvmField
        val URI = Uri.parse("content://com.jalraren.android.SCNContentProvider")
            .buildUpon()
            .appendPath(TABLE_NAME)
            .build()

        /**
         * Names every table column once, in an order that differs from the CREATE statement;
         * cursors follow this order.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(
            "_id",
            "id",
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
            "type",
            "parent",
            "name",
            RELAY,
            OVERRIDE,
            "state",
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
         * Excludes _id, id, relay, override, state, setpointType and lastUpdate. It includes
         * lastSentSchedule and user override, each written along with the other configuration
         * values.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf(
            "email",
            "password",
            "type",
            "parent",
            "name",
            "MAC",
            "firmware",
            "buildTime",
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
         * IF EXISTS makes this a no-op when the table is missing.
         */
        const val DROP_TABLE_QUERY = "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * lastSentSchedule is the only TEXT value column besides firmware, buildTime, name and the
         * account fields; offset and temperatures are REAL.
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

                + "firmware TEXT, "
                + "buildTime TEXT, "
                + "setpointType INTEGER, "
                + SETPOINT_MODE + " INTEGER, "
                + "lastUpdate INTEGER, "
                + "MAC TEXT, "
                + "email TEXT, "
                + "password TEXT, "

                + "lastModificationHold INTEGER, "

                + "lastModificationCool INTEGER, "
                + "lastModificationHeat INTEGER, "
                + LAST_MODIFICATION_OFFSET + " INTEGER, "
                + LAST_MODIFICATION_USER_OVERRIDE + " INTEGER, "

                + LAST_SENT_SCHEDULE + " TEXT" + ");")
    }
}
