/*
 * Same shape as ApiDevicesDimmer: Gson reads integer id and data from those keys.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiDevicesRelay(
    @SerializedName("id") val id: Int,
    @SerializedName("data") val data: Int,
)
