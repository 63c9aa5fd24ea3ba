/*
 * Carries an integer id and type; with no @SerializedName, Gson keys both by property name.
 */
package com.jalraren.android.data.api.entity

data class ApiDeleteDeviceResponseEntity(
    val id: Int,
    val type: Int,
)
