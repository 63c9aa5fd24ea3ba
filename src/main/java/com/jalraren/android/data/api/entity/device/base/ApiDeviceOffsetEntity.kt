/*
 * Holds a device offset as a float read from the data key, together with its units, and data stays
 * -1 if absent.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

data class ApiDeviceOffsetEntity(
        @SerializedName("data")
        val data: Float = -1f,
        @SerializedName("units")
        val units: String? = null
)
