/*
 * Holds a postal address parsed by Gson, with each property bound to the JSON key of the same
 * name.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiAddress(
    @SerializedName("street") val street: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String,
    @SerializedName("country") val country: String,
    @SerializedName("zip") val zip: String
)
