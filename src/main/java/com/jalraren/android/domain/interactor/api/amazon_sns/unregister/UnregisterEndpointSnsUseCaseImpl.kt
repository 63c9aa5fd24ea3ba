/*
 * Implements the unregister contract by forwarding to the injected CloudRepository on the IO
 * dispatcher.
 */
package com.jalraren.android.domain.interactor.api.amazon_sns.unregister

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnregisterEndpointSnsUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : UnregisterEndpointSnsUseCase {

    override suspend fun unregisterEndpointArn(): Deferred<ApiEmptyResponseEntity> =
        withContext(Dispatchers.IO) {
            // Only obtaining the Deferred runs on IO; it is returned unawaited, so the caller's
            // await yields the result or throws its failure.
            cloudRepository.unregisterEndpointArn()
        }
}
