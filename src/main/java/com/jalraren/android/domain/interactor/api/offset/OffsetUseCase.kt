/*
 * Contract for sending an offset value with units for the given ids, with credentials passed as
 * separate arrays.
 */
package com.jalraren.android.domain.interactor.api.offset

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface OffsetUseCase
{
    suspend fun offset(emails: Array<String>, passwords: Array<String>, ids: IntArray, offset: Float, units: String): Deferred<ApiEmptyResponseEntity>
}
