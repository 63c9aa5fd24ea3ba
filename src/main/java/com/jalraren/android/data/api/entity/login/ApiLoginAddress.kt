/*
 * Holds the address part of ApiLoginEntity, each field read by Gson from the JSON key its
 * annotation names.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiLoginAddress(
        @SerializedName("street") val street: String,
        @SerializedName("city") val city: String,
        @SerializedName("state") val state: String,
        @SerializedName("country") val country: String,
        @SerializedName("zip") val zip: String
)
