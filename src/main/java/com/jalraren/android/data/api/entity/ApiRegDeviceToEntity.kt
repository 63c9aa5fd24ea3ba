/*
 * Gson-mapped device record that links integer id, user, group and type values with the device's
 * mac and name strings.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiRegDeviceToEntity(
	@SerializedName("id")
	val id: Int,
	@SerializedName("user")
	val user: Int,
	@SerializedName("group")
	val group: Int,
	@SerializedName("mac")
	val mac: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("type")
	val type: Int
)
