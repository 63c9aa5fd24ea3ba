/*
 * Holds the thermostat mode and state codes from the thermostat object, both -1 by default.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName

data class ApiThCtThermostat(
    @SerializedName("mode") val mode : Int = -1,
    @SerializedName("state") val state : Int = -1
)
