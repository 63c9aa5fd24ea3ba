/*
 * Wraps one integer that Gson reads from or writes to the JSON key d.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiDimmerEntity(
    @SerializedName("d") val d: Int,
)
