/*
 * Describes one commodity that a device reports, with its code, name and units and its estimated,
 * instantaneous and cumulative amounts.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

/**
 * Each integer field defaults to -1, so an absent amount reads as -1 and not 0.
 */
data class ApiDeviceCommodityEntity(
        @SerializedName("code")
        val code: Int = -1,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("units")
        val units: String? = null,
        @SerializedName("estimated")
        val estimated: Int = -1,
        @SerializedName("instantaneous")
        val instantaneous: Int = -1,
        @SerializedName("cumulative")
        val cumulative: Int = -1
)
