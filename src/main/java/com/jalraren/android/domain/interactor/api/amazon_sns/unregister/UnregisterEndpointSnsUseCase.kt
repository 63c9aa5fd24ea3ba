/*
 * Declares one suspend call that returns a deferred empty-body response for unregisterEndpointArn.
 */
package com.jalraren.android.domain.interactor.api.amazon_sns.unregister

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface UnregisterEndpointSnsUseCase {

    suspend fun unregisterEndpointArn(): Deferred<ApiEmptyResponseEntity>
}
