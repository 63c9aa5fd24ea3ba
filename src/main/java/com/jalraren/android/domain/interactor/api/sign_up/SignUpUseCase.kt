/*
 * Declares registration: a sign-up request entity goes in and a deferred sign-up response entity
 * comes out.
 */
package com.jalraren.android.domain.interactor.api.sign_up

import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import kotlinx.coroutines.Deferred

interface SignUpUseCase {
    suspend fun execute(entity: ApiTestSignUpToEntity): Deferred<ApiTestSignUpFromEntity>
}
