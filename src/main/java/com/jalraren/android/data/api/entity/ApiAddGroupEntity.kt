/*
 * Gson binds six one-letter JSON keys here: i, u, t and p as integers, n and l as strings.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiAddGroupEntity(
    @SerializedName("i") val i: Int,
    @SerializedName("u") val u: Int,
    @SerializedName("t") val t: Int,
    @SerializedName("n") val n: String,
    @SerializedName("p") val p: Int,
    @SerializedName("l") val l: String,
)
