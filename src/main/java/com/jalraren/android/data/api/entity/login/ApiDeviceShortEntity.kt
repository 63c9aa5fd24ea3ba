/*
 * Maps a device record with one-letter JSON keys onto ApiBaseDevice; unlike ApiDeviceOrgEntity, it
 * reads auth, url, model and mfg from the payload.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.login.base.ApiBaseDevice

data class ApiDeviceShortEntity(
    @SerializedName("i")
    override val id: Int,
    @SerializedName("u")
    private val user: Int,
    @SerializedName("a")
    override val auth: String,
    @SerializedName("g")
    override val group: Int,
    @SerializedName("t")
    override val type: Int,
    @SerializedName("m")
    override val mac: String,
    @SerializedName("n")
    override val name: String,
    @SerializedName("url")
    override val url: String,
    @SerializedName("mdl")
    private val mdl: String,
    @SerializedName("mfg")
    override val mfg: String
) : ApiBaseDevice {
    /**
     * The private user and mdl fields are exposed under the interface names userId and model.
     */
    override val userId: Int
        get() = user
    override val model: String
        get() = mdl
}
