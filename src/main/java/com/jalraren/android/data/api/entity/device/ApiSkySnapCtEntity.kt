/*
 * Holds one SkySnap ct entry with its rating, voltage, current, power factor and a nested
 * ApiSkySnapPower. A -1 means the JSON omitted that number.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName

data class ApiSkySnapCtEntity (
    @SerializedName("id") val id: Int = -1,
    @SerializedName("rating") val rating: Int = -1,
    @SerializedName("voltage") val voltage: Float = -1.0f,
    @SerializedName("current") val current: Float = -1.0f,
    @SerializedName("power") val power: ApiSkySnapPower? = null,
    @SerializedName("power_factor") val powerFactor: Float = -1.0f
)
