/*
 * Gson-mapped request body with an integer "d" and an optional "duration" that defaults to 0.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiPowerLevelRequestEntity(
	@SerializedName("duration")
	val duration: Int? = 0,
	@SerializedName("d")
	val d: Int
)
