/*
 * Models one thermostat's state as nested temperature, thermostat, fan, humidity and status
 * objects, each null when the JSON omits it. It calls the ApiThermostatEntity constructor with no
 * arguments, so the inherited setpoint starts null and gets a value only when Gson fills it from
 * the setpoint key.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiThTemperatureEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity

data class ApiThCtEntity(
    @SerializedName("temperature") val temperature : ApiThTemperatureEntity? = null,
    @SerializedName("thermostat") val thermostat : ApiThCtThermostat? = null,
    @SerializedName("fan") val fan : ApiThCtFan? = null,
    @SerializedName("humidity") val humidity : ApiThCtHumidity? = null,
    @SerializedName("status") val status : ApiThCtStatus? = null
) : ApiThermostatEntity()
