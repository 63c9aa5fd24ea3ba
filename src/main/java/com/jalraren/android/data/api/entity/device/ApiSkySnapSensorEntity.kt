/*
 * Holds one sensor reading that Gson fills from the JSON keys id, data, units and type, where data
 * stays -1 when its key is missing.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName

data class ApiSkySnapSensorEntity(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("data")
        val data: Float = -1f,
        @SerializedName("units")
        val units: String? = null,
        @SerializedName("type")
        val type: String? = null
)
