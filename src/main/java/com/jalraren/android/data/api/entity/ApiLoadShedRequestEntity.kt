/*
 * Gson-mapped request body with an integer "s" and an optional "duration" that defaults to 0.
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiLoadShedRequestEntity(
	@SerializedName("duration")
	val duration: Int? = 0,
	@SerializedName("s")
	val s: Int
)
