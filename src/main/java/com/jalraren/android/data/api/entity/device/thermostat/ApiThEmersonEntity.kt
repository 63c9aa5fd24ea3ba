/*
 * Holds one thermostat's state as JSON that Gson decodes. Each constructor field is bound to the
 * snake_case key named in its SerializedName annotation, and the class joins the
 * ApiThermostatEntity hierarchy.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceOffsetEntity
import com.jalraren.android.data.api.entity.device.base.ApiThTemperatureEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity

/**
 * When the constructor is called without them, numeric fields fall back to -1 and nested objects
 * to null. commodity holds a single entry and commodities holds a list of the same type.
 */
data class ApiThEmersonEntity(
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
    val commodities: List<ApiDeviceCommodityEntity>? = null,
    @SerializedName("offset")
    val offset: ApiDeviceOffsetEntity? = null,
    @SerializedName("temperature")
    val temperature: ApiThTemperatureEntity? = null
) : ApiThermostatEntity() {
    /**
     * This field is declared in the body, so the data class copy, equals, hashCode and toString
     * ignore it. It has no SerializedName, so Gson uses the key thermostatMode, and it starts at 1
     * rather than -1.
     */
    var thermostatMode: Int = 1
}
