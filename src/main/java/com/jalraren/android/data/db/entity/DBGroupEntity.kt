/*
 * Holds the SQL, projection and content URI for the group table. It implements BaseColumns
 * directly instead of extending a device entity, and its id column is TEXT where the device tables
 * use INTEGER.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns

/**
 * Database entity for groups of devices
 */
class DBGroupEntity : BaseColumns {
    companion object {
        const val TABLE_NAME: String = "group_table"

        const val USER: String = "user"
        const val LOCATION: String = "location"

        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id TEXT, parent INTEGER, " +
                "user INTEGER, type INTEGER, " +
                "name TEXT, location TEXT);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        /**
         * The order differs from the table: name comes at index 2 and type comes last, at index 6.
         */
        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", "name", "parent", USER, LOCATION, "type")

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
