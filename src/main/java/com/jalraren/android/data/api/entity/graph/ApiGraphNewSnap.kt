/*
 * Gson reads a snapshot from JSON into this class: device, connection and time at the top level,
 * with ct and sensors arrays whose items become the nested Ct and Sensors classes.
 */
package com.jalraren.android.data.api.entity.graph

import com.google.gson.annotations.SerializedName

class ApiGraphNewSnap(
    @SerializedName("device")
    val device: Long,
    @SerializedName("ct")
    val ct: Array<Ct>,
    @SerializedName("sensors")
    val sensors: Array<Sensors>,
    @SerializedName("connection")
    val connection: Int,
    @SerializedName("time")
    val time: String
) {
    inner class Ct(
        @SerializedName("id")
        val id: Int,
        @SerializedName("rating")
        val rating: Int,
        @SerializedName("voltage")
        val voltage: Float,
        @SerializedName("current")
        val current: Float,
        @SerializedName("power")
        val power: Power,
        @SerializedName("power_factor")
        val powerFactor: Float
    ) {
        /**
         * Each ct item's power key holds this object, keeping real and apparent values apart.
         */
        inner class Power(
            @SerializedName("real")
            val real: Float,
            @SerializedName("apparent")
            val apparent: Float
        )
    }

    /**
     * One sensors item, carrying its reading in data.
     */
    inner class Sensors(
        @SerializedName("id")
        val id: String,
        @SerializedName("data")
        val data: Float,
        @SerializedName("units")
        val units: String,
        @SerializedName("type")
        val type: String
    )
}
