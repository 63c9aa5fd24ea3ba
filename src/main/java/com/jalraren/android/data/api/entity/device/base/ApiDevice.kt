/*
 * Serves as the base class for device entities, so Gson fills the device and time keys in each
 * subclass, such as the water heater entity.
 */
package com.jalraren.android.data.api.entity.device.base

import com.google.gson.annotations.SerializedName

abstract class ApiDevice(
        @SerializedName("device")
        open val deviceId: Int? = -1,
        @SerializedName("time")
        open val time: String? = null
) {

    /**
     * It has no SerializedName, so Gson matches it to the JSON key version.
     */
    open var version: ApiDeviceVersionEntity? = null
}
