/*
 * Holds the real and apparent power pair nested in each ct entry, each -1 when absent.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName

data class ApiSkySnapPower (
    @SerializedName("real") val real: Float = -1.0f,
    @SerializedName("apparent") val apparent: Float = -1.0f
)
