/*
 * Declares the setpoint update contract: arrays of credentials, device ids, types, heat and cool
 * values plus one units string, answered by a deferred empty response.
 */
package com.jalraren.android.domain.interactor.api.setpoint

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface SetpointUseCase {
    suspend fun setPoint(emails: Array<String>, passwords: Array<String>,ids:IntArray,types:IntArray,heats:FloatArray,cools:FloatArray,units:String): Deferred<ApiEmptyResponseEntity>
}
