/*
 * Gets meter data by calling the cloud repository inside withContext on the IO dispatcher.
 * withContext hands back the repository's Deferred unchanged, so callers still await it
 * themselves.
 */
package com.jalraren.android.domain.interactor.api.meters_data

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetersDataUseCaseImpl
@Inject constructor(
    private val cloudRepository: CloudRepository
) : MetersDataUseCase
{
    override suspend fun metersData(ids: List<Int>) = withContext(Dispatchers.IO) {
        cloudRepository.metersData(ids)
    }
}
