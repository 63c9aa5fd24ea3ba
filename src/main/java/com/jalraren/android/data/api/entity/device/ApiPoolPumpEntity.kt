/*
 * Holds a pool pump's state as Gson reads it, using the same fields as the EV charger entity on
 * top of ApiDevice. Missing numbers default to -1 and missing objects to null.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDevice
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity

data class ApiPoolPumpEntity (
    @SerializedName("relay") val relay: Int = -1,
    @SerializedName("override") val override: Int = -1,
    @SerializedName("user_override") val userOverride: Int =-1,
    @SerializedName("hold_mode") val holdMode: ApiDeviceHoldEntity? = null,
    @SerializedName("state") val state: Int = -1,
    @SerializedName("commodity") val commodity: ApiDeviceCommodityEntity? = null,
    @SerializedName("commodities") val commodities: ArrayList<ApiDeviceCommodityEntity>? = null
) : ApiDevice() {
    /**
     * Declared outside the primary constructor, so two pumps that differ only here still compare
     * equal, and copy resets it to -1.
     */
    var powerLevel: Int = -1
}
