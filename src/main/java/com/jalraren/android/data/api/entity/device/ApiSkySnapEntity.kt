/*
 * Holds a SkySnap device as ApiDevice plus its ct and sensor lists, each of which is null when the
 * JSON has no such array.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDevice

data class ApiSkySnapEntity (
        @SerializedName("ct") val ct: MutableList<ApiSkySnapCtEntity>? = null,
        @SerializedName("sensors") val sensors: MutableList<ApiSkySnapSensorEntity>? = null
) : ApiDevice() {}
