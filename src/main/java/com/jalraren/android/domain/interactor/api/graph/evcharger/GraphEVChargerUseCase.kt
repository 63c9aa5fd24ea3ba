/*
 * Declares a suspending fetch of EV charger graph data for an id, begin/end range and granularity,
 * returned as a Deferred sorted map.
 */
package com.jalraren.android.domain.interactor.api.graph.evcharger

import com.jalraren.android.data.api.entity.graph.ApiGraphEVCharger
import kotlinx.coroutines.Deferred
import java.util.SortedMap

interface GraphEVChargerUseCase {

    suspend fun getEVChargerGraph(id: Int, begin: String, end: String, granularity: Int): Deferred<SortedMap<String, ApiGraphEVCharger>>
}
