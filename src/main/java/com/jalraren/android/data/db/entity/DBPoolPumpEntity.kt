/*
 * Holds the SQL, column lists and content URI for the pool pump table. Its columns match the EV
 * charger table except that it has no firmware or buildTime columns. PROJECTION names all
 * seventeen columns in an order of its own, so cursor indices must be read from PROJECTION.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for pool pump
 */
class DBPoolPumpEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "pool_pump_table"


        /**
         * ON is the constant for the isOnOrOff column.
         */
        const val ON: String = "isOnOrOff"
        const val LAST_MODIFICATION_RELAY: String = "lastModificationRelay"
        const val POWER_LEVEL: String = "powerLevel"
        const val LAST_MODIFICATION_POWER_LEVEL: String = "lastModificationPowerLevel"
        const val OVERRIDE: String = "override"
        const val USER_OVERRIDE: String = "userOverride"
        const val LAST_MODIFICATION_USER_OVERRIDE: String = "lastModificationUserOverride"
        const val OPERATIONAL_STATE: String = "operationalState"

        /**
         * Only _id carries UNIQUE, so nothing stops two rows from sharing the same id.
         */
        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, parent INTEGER, name TEXT, " +
                "lastUpdate INTEGER, isOnOrOff INTEGER, operationalState INTEGER, " +
                "powerLevel INTEGER, override INTEGER, userOverride INTEGER, " +
                "MAC TEXT, email TEXT, password TEXT, " +
                "lastModificationRelay INTEGER, lastModificationPowerLevel INTEGER, " +
                "lastModificationUserOverride INTEGER);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        /**
         * For example, USER_OVERRIDE sits at index 12 here, while MAC is at index 14.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", ON, LAST_MODIFICATION_RELAY, POWER_LEVEL,
                LAST_MODIFICATION_POWER_LEVEL, "type", "parent", "name",
                "lastUpdate", OPERATIONAL_STATE, OVERRIDE, USER_OVERRIDE, LAST_MODIFICATION_USER_OVERRIDE,
                "MAC", "email", "password")

        /**
         * Lists twelve columns and leaves out _id, id, lastUpdate, operationalState and override.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf("email", "password", "type", "parent", "name",
                "MAC", LAST_MODIFICATION_RELAY, ON, LAST_MODIFICATION_POWER_LEVEL, POWER_LEVEL,
                LAST_MODIFICATION_USER_OVERRIDE, USER_OVERRIDE)

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
