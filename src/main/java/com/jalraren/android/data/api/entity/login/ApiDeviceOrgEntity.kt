/*
 * Maps a device record with full-word JSON keys onto the ApiBaseDevice contract; this payload has
 * no auth, url, model or mfg keys.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName
import com.jalraren.android.data.api.entity.login.base.ApiBaseDevice

data class ApiDeviceOrgEntity(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("user")
    private val user: Int,
    @SerializedName("group")
    override val group: Int,
    @SerializedName("type")
    override val type: Int,
    @SerializedName("mac")
    override val mac: String,
    @SerializedName("name")
    override val name: String
) : ApiBaseDevice {
    /**
     * The private user field is exposed through the interface as userId, and the four absent
     * fields below each return an empty string.
     */
    override val userId: Int
        get() = user

    override val auth: String
        get() = ""
    override val url: String
        get() = ""
    override val model: String
        get() = ""
    override val mfg: String
        get() = ""
}
