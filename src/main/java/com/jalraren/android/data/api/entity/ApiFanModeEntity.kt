/*
 * Gson-mapped body that carries a single integer under the JSON key "data".
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiFanModeEntity(
	@SerializedName("data")
	val data: Int
)
