/*
 * Holds the SQL and content URI for the camera table, whose rows add url, model, presets and auth
 * columns to the shared device columns. CREATE_TABLE_QUERY and PROJECTION name the same ten
 * columns in the same order, so cursor index n from PROJECTION matches the nth table column.
 */
package com.jalraren.android.data.db.entity

import android.net.Uri
import android.provider.BaseColumns
import com.jalraren.android.data.db.entity.thermostat.base.DBDeviceEntity

/**
 * Database entity for camera entry
 */
class DBCameraEntity : DBDeviceEntity() {
    companion object {
        const val TABLE_NAME: String = "camera_table"

        const val URL: String = "url"
        const val MODEL: String = "model"
        const val PRESETS: String = "presets"
        const val AUTH: String = "auth"
        const val DEVICE_AUTH: String = "deviceAuth"

        /**
         * TABLE_NAME is declared above it: a companion constant must be declared before its
         * first use.
         */
        const val CREATE_TABLE_QUERY: String = "CREATE TABLE " + TABLE_NAME +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " +
                "id INTEGER, type INTEGER, parent INTEGER, " +
                "name TEXT, url TEXT, model TEXT, " +
                "presets TEXT, auth TEXT, deviceAuth TEXT);"

        const val DROP_TABLE_QUERY: String = "DROP TABLE IF EXISTS " + TABLE_NAME

        @JvmField
        val PROJECTION: Array<String> = arrayOf(BaseColumns._ID, "id", "type", "parent",
                "name", URL, MODEL, PRESETS, AUTH, DEVICE_AUTH)

        @JvmField
        val URI: Uri = Uri.parse("content://com.jalraren.android.SCNContentProvider").buildUpon().appendPath(TABLE_NAME).build()
    }
}
