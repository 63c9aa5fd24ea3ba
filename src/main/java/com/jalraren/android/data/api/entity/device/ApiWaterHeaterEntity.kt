/*
 * Maps a water heater's JSON status onto a flat set of fields, nesting the shared hold, commodity,
 * offset and setpoint entities from the base package. It extends ApiDevice, so the device id, time
 * and version travel with every water heater reading.
 */
package com.jalraren.android.data.api.entity.device

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDevice
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceOffsetEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceSetpointEntity

/**
 * Every integer key defaults to -1 and every object or array to null, so a missing key leaves -1
 * or null rather than zero. Commodity holds one entry while commodities holds a list, and sensors
 * arrive as an array of int arrays.
 */
data class ApiWaterHeaterEntity(
        @SerializedName("relay")
        val relay: Int = -1,
        @SerializedName("override")
        val override: Int = -1,
        @SerializedName("user_override")
        val userOverride: Int = -1,
        @SerializedName("hold_mode")
        val holdMode: ApiDeviceHoldEntity? = null,
        @SerializedName("state")
        val state: Int = -1,
        @SerializedName("commodity")
        val commodity: ApiDeviceCommodityEntity? = null,
        @SerializedName("commodities")
        val commodities: ArrayList<ApiDeviceCommodityEntity>? = null,
        @SerializedName("offset")
        val offset: ApiDeviceOffsetEntity? = null,
        @SerializedName("setpoint")
        val setpoint: ApiDeviceSetpointEntity? = null,
        @SerializedName("sensors")
        val sensors: Array<IntArray>? = null,
        @SerializedName("power")
        val power: Int = -1
) : ApiDevice()
