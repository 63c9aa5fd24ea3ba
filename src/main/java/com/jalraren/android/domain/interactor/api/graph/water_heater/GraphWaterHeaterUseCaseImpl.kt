/*
 * Passes the device id, both dates and the gap unchanged to the injected CloudRepository, making
 * the call on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.water_heater

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphWaterHeaterUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository)
    : GraphWaterHeaterUseCase {

    /**
     * Returns the repository's Deferred directly, so the map is only available once callers await
     * it.
     */
    override suspend fun getWaterHeaterGraph(deviceId: Int, beginDate: String, endDate: String, gap: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getWaterHeaterGraph(deviceId, beginDate, endDate, gap)
    }

}
