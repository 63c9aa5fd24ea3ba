/*
 * Pairs a first and a last name from the JSON keys first and last.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiName(
    @SerializedName("first")
    val first: String,
    @SerializedName("last")
    val last: String
)
