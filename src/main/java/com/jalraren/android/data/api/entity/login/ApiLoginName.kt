/*
 * Holds the first and last name nested in ApiLoginEntity's JSON.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiLoginName (
        @SerializedName("first") val first: String,
        @SerializedName("last") val last: String
)
