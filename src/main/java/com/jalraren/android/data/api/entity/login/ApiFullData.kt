/*
 * Holds a full account record parsed by Gson from JSON, each property filled from the key named in
 * its @SerializedName annotation.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Here id and organization are typed Int and sync and control String, the reverse of
 * ApiLoginEntity.
 */
data class ApiFullData(
        @SerializedName("id") val id: Int,
        @SerializedName("organization") val organization: Int,
        @SerializedName("email") val email: String,
        @SerializedName("auth") val auth: String,
        @SerializedName("name") val name: ApiName,
        @SerializedName("address") val address: ApiAddress,
        @SerializedName("timezone") val timezone: String,
        @SerializedName("sync") val sync: String,
        @SerializedName("control") val control: String,
        @SerializedName("created") val created: String,
        @SerializedName("updated") val updated: String,
        @SerializedName("groups") val groups: List<ApiGroupEntity>,
        @SerializedName("devices") val devices: ApiDevices
)
