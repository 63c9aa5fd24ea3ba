/*
 * Holds the user_override, hold and save_energy status flags as integers, each -1 unless the JSON
 * supplies it.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName

data class ApiThCtStatus(
    @SerializedName("user_override") val userOverride : Int = -1,
    @SerializedName("hold") val hold : Int = -1,
    @SerializedName("save_energy") val saveEnergy : Int = -1
)
