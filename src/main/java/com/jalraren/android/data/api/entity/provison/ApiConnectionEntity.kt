/*
 * Gson JSON body with four string fields: device, relay, override and time. Any key left out
 * defaults to null.
 */
package com.jalraren.android.data.api.entity.provison

import com.google.gson.annotations.SerializedName

data class ApiConnectionEntity (
	@SerializedName("device") val device : String? = null,
    @SerializedName("relay") val relay : String? = null,
	@SerializedName("override") val override : String? = null,
	@SerializedName("time") val time : String? = null
)
