/*
 * Forwards each argument unchanged to the injected CloudRepository and makes that call on the IO
 * dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ptac

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphThPtacUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository)
    : GraphThPtacUseCase {

    /**
     * Returns the repository's Deferred as is, so callers must await it to obtain the sorted map.
     */
    override suspend fun getThPtacGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getThPtacGraph(id, begin, end, granularity)
    }

}
