/*
 * Holds a setpoint of a given integer type, with its values and its units.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

/**
 * data is a nullable FloatArray, so a setpoint can carry several values, or none when the key is
 * missing.
 */
data class ApiDeviceSetpointEntity(
        @SerializedName("type")
        val type: Int = -1,
        @SerializedName("data")
        val data: FloatArray? = null,
        @SerializedName("units")
        val units: String? = null
)
