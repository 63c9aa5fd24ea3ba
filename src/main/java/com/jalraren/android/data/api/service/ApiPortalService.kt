/*
 * Declares the Retrofit calls for password reset and user registration; each posts a body and
 * returns a Deferred that the caller awaits.
 */
package com.jalraren.android.data.api.service

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import com.jalraren.android.data.api.entity.login.ApiRecoveryRequestEntity
import com.jalraren.android.data.api.entity.login.ApiSignUpEntity
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiPortalService {

    @POST("/api/users/password/reset")
    fun recoveryPassword(@Header(ACCEPT) accept: String, @Body body: ApiRecoveryRequestEntity): Deferred<ApiPassRecoveryEntity>


    /**
     * The value passed as accept is sent in the Content-Type header, not in Accept.
     */
    @POST("/user/register")
    fun signUp(@Header(CONTENT_TYPE) accept: String, @Body body: ApiSignUpEntity): Deferred<ApiEmptyResponseEntity>

    companion object {

        private const val ACCEPT = "Accept"
        private const val CONTENT_TYPE = "Content-Type"
    }
}
