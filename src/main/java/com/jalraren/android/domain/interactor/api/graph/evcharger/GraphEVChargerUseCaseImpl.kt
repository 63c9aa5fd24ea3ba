/*
 * Fetches EV charger graph data by handing the call to the injected cloud repository on the IO
 * dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.evcharger

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphEVChargerUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) :
    GraphEVChargerUseCase {

    /**
     * The repository's Deferred is returned without being awaited, so callers must await it to get
     * the map.
     */
    override suspend fun getEVChargerGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getEVChargerGraph(id, begin, end, granularity)
    }
}
