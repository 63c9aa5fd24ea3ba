/*
 * Gson-mapped pair of a float "offset" and its "units" string.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiOffsetEntity(
	@SerializedName("offset")
	val offset: Float,
	@SerializedName("units")
	val units: String
)
