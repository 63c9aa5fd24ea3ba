/*
 * Groups four device lists read from keys t, p, c and cs; only c uses ApiDeviceOrgEntity.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiDevices(
    @SerializedName("t") val t: List<ApiDeviceShortEntity>,
    @SerializedName("p") val p: List<ApiDeviceShortEntity>,
    @SerializedName("c") val c: List<ApiDeviceOrgEntity>,
    @SerializedName("cs") val cs: List<ApiDeviceShortEntity>
)
