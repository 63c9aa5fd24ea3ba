/*
 * Declares the contract for submitting a single code string and getting back a deferred
 * ApiSendCodeEntity result.
 */
package com.jalraren.android.domain.interactor.api.send_code

import com.jalraren.android.data.api.entity.provison.ApiSendCodeEntity
import kotlinx.coroutines.Deferred

interface SendCodeUseCase {
    suspend fun sendCode(code: String): Deferred<ApiSendCodeEntity>
}
