/*
 * Declares a suspend login call taking email and password and returning a deferred login entity.
 */
package com.jalraren.android.domain.interactor.api.auth

import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import kotlinx.coroutines.Deferred

interface LoginUseCase {

    suspend fun login(
        email: String,
        password: String
    ): Deferred<ApiLoginEntity>
}
