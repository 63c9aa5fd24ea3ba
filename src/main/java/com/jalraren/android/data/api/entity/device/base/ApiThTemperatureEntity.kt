/*
 * Holds temperature values from a data array, with units and a device number; equals compares the
 * FloatArray by reference, not by content.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

data class ApiThTemperatureEntity(
    @SerializedName("data") val data: FloatArray? = null,
    @SerializedName("units") val units: String? = null,
    @SerializedName("device") val device: Int? = -1
)
