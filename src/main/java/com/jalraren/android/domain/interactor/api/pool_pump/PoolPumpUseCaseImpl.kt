/*
 * Fetches pool pump data by forwarding the three lists unchanged to the cloud repository on the IO
 * dispatcher. Any matching of emails, passwords and ids by position is left to the repository, and
 * its Deferred is returned for awaiting.
 */
package com.jalraren.android.domain.interactor.api.pool_pump

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PoolPumpUseCaseImpl
@Inject constructor(
    private val cloudRepository: CloudRepository
) : PoolPumpUseCase
{
    override suspend fun poolPumpsData(emails: List<String>, passwords: List<String>, ids: List<Int>)
      = withContext(Dispatchers.IO) { cloudRepository.poolPumpsData(emails, passwords, ids) }
}
