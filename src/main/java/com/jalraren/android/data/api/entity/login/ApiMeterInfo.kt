/*
 * Holds a meter's manufacturer, model and url, read from same-named JSON keys.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiMeterInfo(
    @SerializedName("mfg")
    val mfg: String,
    @SerializedName("mdl")
    val mdl: String,
    @SerializedName("url")
    val url: String
)
