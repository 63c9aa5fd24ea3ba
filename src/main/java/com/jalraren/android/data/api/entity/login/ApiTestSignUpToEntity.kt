/*
 * Gson maps the JSON keys email and password here, and any key left out stays null.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiTestSignUpToEntity (

	@SerializedName("password") val password: String? = null,
	@SerializedName("email") val email : String? = null
)
