/*
 * Fetches meter graph data by passing every argument unchanged to the injected cloud repository on
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.meters

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphMetersUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) :
    GraphMetersUseCase {

    /**
     * withContext yields the repository's Deferred as its result; the caller awaits it to get the
     * list of maps.
     */
    override suspend fun getMeterGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getMeterGraph(id, begin, end, granularity)
    }
}
