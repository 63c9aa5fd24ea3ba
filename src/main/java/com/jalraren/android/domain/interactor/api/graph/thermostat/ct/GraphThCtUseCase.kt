/*
 * Declares a suspending fetch of thermostat CT graph data for an id, range and granularity, as a
 * Deferred sorted map.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ct

import com.jalraren.android.data.api.entity.graph.ApiGraphThCt
import kotlinx.coroutines.Deferred
import java.util.SortedMap

interface GraphThCtUseCase {

    suspend fun getThCtGraph(id: Int, begin: String, end: String, granularity: Int): Deferred<SortedMap<String, ApiGraphThCt>>
}
