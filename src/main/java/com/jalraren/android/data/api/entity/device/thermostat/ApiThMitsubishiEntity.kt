package com.jalraren.android.data.api.entity.device.thermostat

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceOffsetEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity

/**
 * Thermostat Mitsubishi
 */
data class ApiThMitsubishiEntity(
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
    @SerializedName("offset")
    val offset: ApiDeviceOffsetEntity? = null
) : ApiThermostatEntity()
