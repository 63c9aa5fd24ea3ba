/*
 * Holds the SQL, column lists and content URI for the meter table, and builds CREATE_TABLE_QUERY
 * from name and type fragments. PROJECTION lists the twelve columns in table order.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for Eagles meter
 */
class DBEagleMeterEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "eagles_table"

        const val MFG: String = "mfg"
        /**
         * The constant MDL names a column called mfl; the create query and both projections use
         * the constant, so they stay consistent.
         */
        const val MDL: String = "mfl"
        const val CURRENT: String = "current"
        const val TOTAL: String = "total"
        const val URL: String = "url"

        /**
         * Each type fragment ends with the comma separator, so "id" + INTEGER yields "id INTEGER,
         * ", and LONG_END closes the list with ");".
         */
        const val INTEGER: String = " INTEGER, "
        const val TEXT: String = " TEXT, "
        /**
         * Under SQLite's type affinity rules, FLOAT declares a REAL column and LONG declares a
         * NUMERIC one.
         */
        const val FLOAT: String = " FLOAT, "
        const val LONG_END: String = " LONG);"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id" + INTEGER + "type" + INTEGER + "name" + TEXT +
                "MAC" + TEXT + "parent" + INTEGER + MFG + TEXT +
                MDL + TEXT + URL + TEXT + CURRENT + FLOAT +
                TOTAL + FLOAT + "lastUpdate" + LONG_END

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", "type", "name", "MAC",
                "parent", MFG, MDL, URL, CURRENT, TOTAL, "lastUpdate")

        /**
         * Leaves out only _id and id from the table's columns.
         */
        @JvmField
        val PROJECTIONS_FOR_UPDATE: Array<String> = arrayOf("type", "name", "MAC", "parent",
                MFG, MDL, URL, CURRENT, TOTAL, "lastUpdate")

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
