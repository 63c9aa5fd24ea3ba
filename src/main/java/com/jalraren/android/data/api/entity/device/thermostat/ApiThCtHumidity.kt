/*
 * Holds humidity values as a float array with a units string, read from the humidity object.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName

data class ApiThCtHumidity(
    @SerializedName("data") val data: FloatArray? = null,
    @SerializedName("units") val units: String? = null
)
