/*
 * Declares a single Retrofit POST that sends a sign-up body to /api/users and returns a Deferred
 * of the parsed reply, with no extra headers.
 */
package com.jalraren.android.data.api.service

import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiTestService {

    @POST("/api/users")
    fun signUp(@Body body: ApiTestSignUpToEntity): Deferred<ApiTestSignUpFromEntity>

}
