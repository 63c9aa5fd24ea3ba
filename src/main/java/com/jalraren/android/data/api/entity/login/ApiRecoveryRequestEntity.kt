/*
 * Carries the email for a password recovery request; the email may be null.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiRecoveryRequestEntity(
    @SerializedName("email")
    val email: String? = null
)
