/*
 * Holds the SQL, column lists and content URI for the EV charger table. Relay state, power level
 * and user override each have a matching lastModification column. PROJECTION names all nineteen
 * table columns, but in its own order, so cursor indices follow PROJECTION rather than
 * CREATE_TABLE_QUERY.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for EV Charger devices
 */
class DBEVChargerEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "ev_charger_table"


        const val OVERRIDE: String = "override"
        /**
         * The Kotlin name ON maps to the column isOnOrOff, so queries must use either the constant
         * or that literal.
         */
        const val ON: String = "isOnOrOff"
        const val LAST_MODIFICATION_RELAY: String = "lastModificationRelay"
        const val POWER_LEVEL: String = "powerLevel"
        const val LAST_MODIFICATION_POWER_LEVEL: String = "lastModificationPowerLevel"
        const val OPERATIONAL_STATE: String = "operationalState"
        const val USER_OVERRIDE: String = "userOverride"
        const val LAST_MODIFICATION_USER_OVERRIDE: String = "lastModificationUserOverride"

        /**
         * The table puts no UNIQUE constraint on id; only _id, which SQLite assigns, is unique per
         * row.
         */
        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, parent INTEGER, name TEXT, " +
                "lastUpdate INTEGER, isOnOrOff INTEGER, operationalState INTEGER, " +
                "powerLevel INTEGER, override INTEGER, userOverride INTEGER, " +
                "MAC TEXT, firmware TEXT, buildTime TEXT, email TEXT, password TEXT, " +
                "lastModificationUserOverride INTEGER, lastModificationRelay INTEGER, " +
                "lastModificationPowerLevel INTEGER);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        /**
         * For example, a cursor built from this projection holds isOnOrOff at index 2 and type at
         * index 6.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", ON, LAST_MODIFICATION_RELAY, POWER_LEVEL,
                LAST_MODIFICATION_POWER_LEVEL, "type", "parent",
                "name", "lastUpdate", OPERATIONAL_STATE, OVERRIDE, "MAC", "firmware",
                "buildTime", "email", "password", USER_OVERRIDE, LAST_MODIFICATION_USER_OVERRIDE)

        /**
         * Lists fourteen columns and leaves out _id, id, lastUpdate, operationalState and
         * override.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf("email", "password", "type", "parent",
                "name", "MAC", "firmware", "buildTime", LAST_MODIFICATION_RELAY, ON,
                LAST_MODIFICATION_POWER_LEVEL, POWER_LEVEL, USER_OVERRIDE, LAST_MODIFICATION_USER_OVERRIDE)

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
