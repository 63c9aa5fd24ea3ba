/*
 * Fetches the full data list by calling the cloud repository on the IO dispatcher and returning
 * its Deferred unchanged.
 */
package com.jalraren.android.domain.interactor.api.all

import com.jalraren.android.data.api.entity.login.ApiFullData
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FullDataUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : FullDataUseCase {

    /**
     * Only the repository call runs on IO; the caller awaits the Deferred later, in its own
     * context, to get the list.
     */
    override suspend fun fullData(): Deferred<List<ApiFullData>> = withContext(Dispatchers.IO) {
        cloudRepository.fullData()
    }
}
