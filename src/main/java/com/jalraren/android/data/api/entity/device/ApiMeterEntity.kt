/*
 * Holds one meter sample: current and total readings with a time, as a standalone class rather
 * than an ApiDevice. Any reading missing from the JSON is -1.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity

data class ApiMeterEntity (
    @SerializedName("current") val current: Float = -1.0f,
    @SerializedName("total") val total: Float = -1.0f,
    @SerializedName("time") val time: Long = -1L
) {
    /**
     * Like deviceId, it sits outside the constructor, so data-class equality and copy ignore it.
     */
    var version: ApiDeviceVersionEntity? = null
    var deviceId: Int = -1
}
