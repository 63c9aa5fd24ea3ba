/*
 * Gson builds this from JSON, matching fields to @SerializedName keys; commodities holds nested
 * ApiGraphCommodities objects.
 */
package com.jalraren.android.data.api.entity.graph

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its generated equals and hashCode compare sensors and setpoint by array
 * reference, not by content.
 */
data class ApiGraphEVCharger(
    @SerializedName("p")
    val p: Float,
    @SerializedName("r")
    val r: Float,
    @SerializedName("sensors")
    val sensors: Array<FloatArray>,
    @SerializedName("state")
    val state: Float,
    @SerializedName("setpoint")
    val setpoint: FloatArray,
    @SerializedName("thermostat_mode")
    val thermostatMode: Float,
    @SerializedName("fan_mode")
    val fanMode: Float,
    @SerializedName("temperature")
    val temperature: Float,
    @SerializedName("commodities")
    val commodities: List<ApiGraphCommodities>,
    @SerializedName("connection")
    val connection: Float
)
