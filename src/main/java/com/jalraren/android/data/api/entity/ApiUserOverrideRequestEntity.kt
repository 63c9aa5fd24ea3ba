/*
 * Gson-mapped request body that carries a single integer under the JSON key "data".
 */
package com.jalraren.android.data.api.entity

import com.google.gson.annotations.SerializedName

data class ApiUserOverrideRequestEntity(
	@SerializedName("data")
	val data: Int
)
