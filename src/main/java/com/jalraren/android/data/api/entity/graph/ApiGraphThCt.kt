/*
 * Gson reads this from JSON by the @SerializedName keys: temperature, humidity and mode values as
 * floats, and setpoint as a float array.
 */
package com.jalraren.android.data.api.entity.graph

import com.google.gson.annotations.SerializedName

class ApiGraphThCt(
    @SerializedName("temperature")
    val temperature: Float,
    @SerializedName("thermostat_mode")
    val thermostatMode: Float,
    @SerializedName("fan_mode")
    val fanMode: Float,
    @SerializedName("humidity")
    val humidity: Float,
    @SerializedName("setpoint")
    val setpoint: FloatArray,
    @SerializedName("connection")
    val connection: Float
)
