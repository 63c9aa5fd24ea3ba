/*
 * Holds a meter's core record, which Gson maps from single-letter JSON keys; key "h" fills group.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiMeterData(
    @SerializedName("i")
    val id: Int,
    @SerializedName("m")
    val mac: String,
    @SerializedName("u")
    val userId: Int,
    @SerializedName("h")
    val group: Int,
    @SerializedName("n")
    val name: String
)
