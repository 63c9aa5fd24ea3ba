/*
 * Models a camera device as an adapter item whose content comparison covers every connection
 * field, presets and lastUpdate, but not id. fromCursor reads the current database row, splits the
 * stored url into address and port and the stored deviceAuth into user name and password, and
 * parses the presets column as JSON into a key-sorted map. These splits happen once, so assigning
 * url or deviceAuth later leaves ipAddress, port, username and userPassword unchanged.
 */
package com.jalraren.android.domain.entity.device

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.adapter.base.BaseItem
import com.jalraren.android.util.StringUtils

import java.util.SortedMap
import java.util.TreeMap

data class Camera(override val id: Int,
                  @DeviceType override val deviceType: Int,
                  override val parent: Int) : Device(id, deviceType, parent) {

    var url = ""
    var model = ""
    var auth = ""
    var deviceAuth = ""
    var ipAddress = ""
    var port = ""
    var username = ""
    var userPassword = ""
    /**
     * The TreeMap keeps presets ordered by integer key, and the comparison below uses map
     * equality.
     */
    var presets: SortedMap<Int, String> = TreeMap<Int, String>()

    override fun isContentsTheSame(otherItem: BaseItem): Boolean = when (otherItem) {
        is Camera -> when {
            deviceType != otherItem.deviceType -> false
            parent != otherItem.parent -> false
            name != otherItem.name -> false
            url != otherItem.url -> false
            model != otherItem.model -> false
            auth != otherItem.auth -> false
            deviceAuth != otherItem.deviceAuth -> false
            ipAddress != otherItem.ipAddress -> false
            port != otherItem.port -> false
            username != otherItem.username -> false
            userPassword != otherItem.userPassword -> false
            presets != otherItem.presets -> false
            lastUpdate != otherItem.lastUpdate -> false
            else -> true
        }
        else -> false
    }

    companion object {
        const val CAMERA_IMAGE_URL = "/axis-cgi/jpg/image.cgi"
        const val CAMERA_VIDEO_URL = "/axis-cgi/mjpg/video.cgi"
        const val STREAM_VIDEO_QUALITY = "?resolution=640x480"
        const val DISAPPEAR_PERIOD = 5000
        const val CROSS_FADE_ANIM = 250

        fun fromCursor(cursor: Cursor, gson: Gson): Camera {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)

            var id = 0
            var type = 0
            var parent = 0

            // Missing columns leave these at 0, because id, type and parent are fixed once the
            // constructor runs.
            cv.get("id")?.let { id = it.toString().toInt() }
            cv.get("type")?.let { type = it.toString().toInt() }
            cv.get("parent")?.let { parent = it.toString().toInt() }

            val camera = Camera(id, type, parent)
            // Set before the optional columns are read; no column of the row supplies lastUpdate.
            camera.lastUpdate = Long.MAX_VALUE

            cv.get("name")?.let { camera.name = it.toString() }
            cv.get("model")?.let { camera.model = it.toString() }
            cv.get("auth")?.let { camera.auth = it.toString() }
            cv.get("url")?.let {
                camera.url = it.toString()
                // Skips parsing for ":" or any value of two characters or fewer; for example, "a:"
                // has length 2 and leaves ipAddress and port empty.
                if (camera.url != ":" && camera.url.length > 2) {
                    val hostPort = StringUtils.splitUrl(camera.url)
                    camera.ipAddress = hostPort[0]
                    camera.port = hostPort[1]
                }
            }
            cv.get("deviceAuth")?.let {
                camera.deviceAuth = it.toString()
                // The split runs whenever the column is present, and the first two elements become
                // user name and password, so the result must hold at least two entries.
                val auth = StringUtils.splitDeviceAuth(camera.deviceAuth)
                camera.username = auth[0]
                camera.userPassword = auth[1]
            }
            cv.get("presets")?.let {
                // Only a non-empty string is parsed; anything else keeps the empty TreeMap, and
                // Gson converts the JSON object keys to Int.
                if (it is String && it.isNotEmpty()) {
                    val map: SortedMap<Int, String> = gson.fromJson(it, object : TypeToken<TreeMap<Int, String>>() {}.type)
                    camera.presets = map
                }
            }
            return camera
        }
    }
}
