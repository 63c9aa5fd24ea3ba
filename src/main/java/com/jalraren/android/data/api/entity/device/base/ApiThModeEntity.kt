/*
 * Wraps one thermostat mode integer read from the data key, defaulting to -1.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

data class ApiThModeEntity(
    @SerializedName("data") val data: Int? = -1
)
