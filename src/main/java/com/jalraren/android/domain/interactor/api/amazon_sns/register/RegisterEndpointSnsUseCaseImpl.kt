/*
 * Registers the SNS endpoint through the repository's registerEndpointArn, which takes no
 * arguments here.
 */
package com.jalraren.android.domain.interactor.api.amazon_sns.register

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterEndpointSnsUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : RegisterEndpointSnsUseCase {


    /**
     * The call runs on the IO dispatcher, and the Deferred is returned unawaited, so the caller
     * awaits the empty response.
     */
    override suspend fun execute(): Deferred<ApiEmptyResponseEntity> = withContext(Dispatchers.IO) {
        cloudRepository.registerEndpointArn()
    }
}
