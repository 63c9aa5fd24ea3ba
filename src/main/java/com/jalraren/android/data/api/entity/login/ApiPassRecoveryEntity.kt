/*
 * Carries a password recovery reply: a success flag that defaults to false and an optional
 * message.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiPassRecoveryEntity(
    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("message")
    val message: String? = null
)
