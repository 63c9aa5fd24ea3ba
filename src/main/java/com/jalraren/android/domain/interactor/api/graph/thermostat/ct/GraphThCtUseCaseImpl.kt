/*
 * Fetches thermostat CT graph data by forwarding the arguments to the injected cloud repository on
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ct

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphThCtUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) :
    GraphThCtUseCase {

    /**
     * Only the repository call is moved to IO; the Deferred it returns is handed back unawaited
     * for the caller to await.
     */
    override suspend fun getThCtGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getThCtGraph(id, begin, end, granularity)
    }
}
