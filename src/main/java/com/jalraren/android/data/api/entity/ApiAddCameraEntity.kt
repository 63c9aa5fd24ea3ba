/*
 * Data class that Gson binds to a JSON object by the keys in @SerializedName: four integers, then
 * five strings including url.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiAddCameraEntity(
    @SerializedName("i") val i: Int,
    @SerializedName("u") val u: Int,
    @SerializedName("g") val g: Int,
    @SerializedName("h") val h: Int,
    @SerializedName("n") val n: String,
    @SerializedName("a") val a: String,
    @SerializedName("mfg") val mfg: String,
    @SerializedName("mdl") val mdl: String,
    @SerializedName("url") val url: String,
)
