/*
 * Holds firmware and build-time strings; deviceId and deviceType sit in the class body, so equals,
 * hashCode and toString ignore them.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

data class ApiDeviceVersionEntity (
    @SerializedName("AFW") val firmware : String? = null,
    @SerializedName("Build Time") val buildTime : String? = null
){
    var deviceId : Int = -1
    var deviceType : Int = -1
}
