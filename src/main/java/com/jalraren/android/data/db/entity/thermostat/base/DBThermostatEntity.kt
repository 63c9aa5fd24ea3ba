/*
 * Adds thermostat keys for heat, cool and hold settings on top of the device keys. Inherited
 * companion constants such as MAC resolve unqualified inside this class's body, but outside code
 * must write DBDeviceEntity.MAC, not DBThermostatEntity.MAC.
 */
package com.jalraren.android.data.db.entity.thermostat.base

open class DBThermostatEntity: DBDeviceEntity() {
    companion object {
        const val LAST_MODIFICATION_HEAT  = "lastModificationHeat"
        const val LAST_MODIFICATION_COOL  = "lastModificationCool"
        const val LAST_MODIFICATION_HOLD  = "lastModificationHold"
        const val HEAT_TEMPERATURE  = "heatTemperature"
        const val COOL_TEMPERATURE  = "coolTemperature"
        const val STATE  = "state"
        const val SETPOINT_TYPE  = "setpointType"
    }
}
