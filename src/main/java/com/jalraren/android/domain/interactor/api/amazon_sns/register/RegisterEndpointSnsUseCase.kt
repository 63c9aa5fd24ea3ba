/*
 * Contract for registering an SNS endpoint, returning a pending empty response entity.
 */
package com.jalraren.android.domain.interactor.api.amazon_sns.register

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface RegisterEndpointSnsUseCase {

    suspend fun execute(): Deferred<ApiEmptyResponseEntity>
}
