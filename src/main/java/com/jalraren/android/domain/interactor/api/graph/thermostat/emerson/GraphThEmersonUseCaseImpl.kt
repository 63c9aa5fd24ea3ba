/*
 * Forwards each argument unchanged to the injected CloudRepository and makes that call on the IO
 * dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.emerson

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphThEmersonUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository)
    : GraphThEmersonUseCase {

    /**
     * Returns the repository's Deferred as is, so callers must await it to obtain the sorted map.
     */
    override suspend fun getThEmersonGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getThEmersonGraph(id, begin, end, granularity)
    }

}
