/*
 * Gson-mapped setpoint record made of an integer type, a float array of setpoint values and a
 * units string.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiSetpointEntity(
	@SerializedName("type")
	val type: Int,
	@SerializedName("setpoint")
	val setpoint: FloatArray,
	@SerializedName("units")
	val units: String
)
