/*
 * Declares the contract for fetching a device's graph data between two dates at a gap, as a
 * Deferred sorted map.
 */
package com.jalraren.android.domain.interactor.api.graph.water_heater

import com.jalraren.android.data.api.entity.graph.ApiGraphWaterHeater
import kotlinx.coroutines.Deferred
import java.util.SortedMap

interface GraphWaterHeaterUseCase {
    suspend fun getWaterHeaterGraph(deviceId: Int, beginDate: String, endDate: String, gap: Int): Deferred<SortedMap<String, ApiGraphWaterHeater>>
}
