/*
 * Declares a suspending fetch of meter graph data for an id, range and granularity, giving a
 * Deferred list of sorted maps.
 */
package com.jalraren.android.domain.interactor.api.graph.meters

import com.jalraren.android.data.api.entity.graph.ApiGraphMeterEagle
import kotlinx.coroutines.Deferred
import java.util.SortedMap

interface GraphMetersUseCase {

    suspend fun getMeterGraph(id: Int, begin: String, end: String, granularity: Int): Deferred<List<SortedMap<String, ApiGraphMeterEagle>>>
}
