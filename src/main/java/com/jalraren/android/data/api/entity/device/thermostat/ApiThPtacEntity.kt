/*
 * Models the JSON for one thermostat kind. Gson binds each constructor parameter to the key in its
 * SerializedName annotation, and the nested hold, commodity, offset and temperature objects decode
 * into their own entity types. The class extends ApiThermostatEntity.
 */
package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDeviceCommodityEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceOffsetEntity
import com.jalraren.android.data.api.entity.device.base.ApiThTemperatureEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity

/**
 * Unlike ApiThEmersonEntity, thermostat_mode and fan_mode are constructor fields read from JSON,
 * both defaulting to -1. Because they are in the constructor, they take part in equals, hashCode,
 * copy and the component functions.
 */
data class ApiThPtacEntity(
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
    val temperature: ApiThTemperatureEntity? = null,
    @SerializedName("thermostat_mode")
    val thermostatMode: Int = -1,
    @SerializedName("fan_mode")
    val fanMode: Int = -1
) : ApiThermostatEntity()
