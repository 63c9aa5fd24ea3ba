/*
 * Holds the fan mode and state codes from the fan object, both -1 by default.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName

data class ApiThCtFan(
    @SerializedName("mode") val mode : Int = -1,
    @SerializedName("state") val state : Int = -1
)
