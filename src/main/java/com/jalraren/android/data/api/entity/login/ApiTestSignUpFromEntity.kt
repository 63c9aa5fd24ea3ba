/*
 * Carries a success flag that defaults to false and an optional message, under the JSON keys
 * success and message.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiTestSignUpFromEntity(
    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message")
    val message: String? = null
)
