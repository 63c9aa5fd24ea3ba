/*
 * Gson binds this to a JSON object with integer keys id, user, group and type, and string keys mac
 * and name.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiAddDeviceEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("user") val user: Int,
    @SerializedName("group") val group: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("mac") val mac: String,
    @SerializedName("name") val name: String,
)
