package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Rest-API data class
 */

data class ApiLoginEntity (
        @SerializedName("id") val id: String,
        @SerializedName("organization") val organization: String,
        @SerializedName("email") val email: String,
        @SerializedName("auth") val auth: String,
        @SerializedName("name") val name: ApiLoginName,
        @SerializedName("address") val address: ApiLoginAddress,
        @SerializedName("timezone") val timezone: String,
        @SerializedName("sync") val sync: Int,
        @SerializedName("control") val control: Int
)
