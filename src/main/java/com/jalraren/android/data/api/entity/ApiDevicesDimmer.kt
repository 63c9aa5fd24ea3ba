/*
 * Pairs an integer id with an integer data value, under the JSON keys id and data.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiDevicesDimmer(
    @SerializedName("id") val id: Int,
    @SerializedName("data") val data: Int,
)
