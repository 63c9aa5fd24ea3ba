/*
 * Holds the SQL and content URI for the commodity table, which stores a code, units, an estimated
 * flag as an INTEGER, and instantaneous and cumulative readings as REAL. Unlike the device tables,
 * it extends DBBaseEntity and defines no projection.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import com.jalraren.android.data.db.entity.thermostat.base.DBBaseEntity

/**
 * Database entity for commodity entry
 */
class DBCommodityEntity : DBBaseEntity() {
    companion object {
        const val TABLE_NAME: String = "commodity_table"

        const val CODE: String = "code"
        const val UNITS: String = "units"
        const val ESTIMATED: String = "estimated"
        const val INSTANTANEOUS: String = "instantaneous"
        const val CUMULATIVE: String = "cumulative"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, code INTEGER, " +
                "name TEXT, units TEXT, estimated INTEGER, " +
                "instantaneous REAL, cumulative REAL);"

        /**
         * IF EXISTS lets the drop run without error when the table was never created.
         */
        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
