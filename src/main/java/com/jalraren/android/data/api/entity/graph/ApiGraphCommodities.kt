/*
 * Holds one commodity entry of a graph payload; Gson fills each field from the JSON key named in
 * its @SerializedName annotation.
 */
package com.jalraren.android.data.api.entity.graph

import com.google.gson.annotations.SerializedName

data class ApiGraphCommodities(
    @SerializedName("code")
    val code: Float,
    @SerializedName("name")
    val name: String,
    @SerializedName("estimated")
    val estimated: Float,
    @SerializedName("instantaneous")
    val instantaneous: Float,
    @SerializedName("units")
    val units: String,
    @SerializedName("cumulative")
    val cumulative: Float
)
