/*
 * Forwards all five offset arguments unchanged to the cloud repository, running the call on the IO
 * dispatcher. The result is the repository's Deferred of an empty response entity, which callers
 * await to learn the request finished.
 */
package com.jalraren.android.domain.interactor.api.offset

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OffsetUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository,
) : OffsetUseCase
{
    override suspend fun offset(emails: Array<String>, passwords: Array<String>, ids: IntArray, offset: Float, units: String)
      = withContext(Dispatchers.IO) { cloudRepository.offset(emails, passwords, ids, offset, units) }

}
