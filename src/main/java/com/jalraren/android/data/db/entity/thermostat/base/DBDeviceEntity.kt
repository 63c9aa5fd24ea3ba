/*
 * Holds compile-time string keys for device records on an open base entity that other device
 * entities extend, such as the thermostat entity.
 */
package com.jalraren.android.data.db.entity.thermostat.base

open class DBDeviceEntity: DBBaseEntity() {
    companion object {
        const val MAC = "MAC"
        const val PASSWORD = "password"
        const val EMAIL = "email"
        const val BUILD_TIME = "buildTime"
        const val FIRMWARE = "firmware"
        const val LAST_UPDATE = "lastUpdate"
    }
}
