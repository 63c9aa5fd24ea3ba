/*
 * Carries sign-up form fields under their JSON keys, with both the password and its repeat in
 * passwordVerify; firstName and lastName map to the lowercase keys firstname and lastname.
 */
package com.jalraren.android.data.api.entity.login

import com.google.gson.annotations.SerializedName

data class ApiSignUpEntity (
    @SerializedName("id")
    val id: Int,

    @SerializedName("submit")
    val submit: Int,

    @SerializedName("organization")
    val organization: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("firstname")
    val firstName: String,

    @SerializedName("lastname")
    val lastName: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("passwordVerify")
    val passwordVerify: String
)
