/*
 * Abstract base for thermostat payloads that adds an optional setpoint object to ApiDevice.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

abstract class ApiThermostatEntity(
    @SerializedName("setpoint") val setpoint : ApiDeviceSetpointEntity? = null
): ApiDevice()
