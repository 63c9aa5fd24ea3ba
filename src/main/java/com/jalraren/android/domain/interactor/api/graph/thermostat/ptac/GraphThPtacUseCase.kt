/*
 * Declares the contract for fetching graph entries by id, range and granularity, returned as a
 * Deferred sorted map.
 */
package com.jalraren.android.domain.interactor.api.graph.thermostat.ptac

import com.jalraren.android.data.api.entity.graph.ApiGraphThPtac
import kotlinx.coroutines.Deferred
import java.util.SortedMap

interface GraphThPtacUseCase {
    suspend fun getThPtacGraph(id: Int, begin: String, end: String, granularity: Int): Deferred<SortedMap<String, ApiGraphThPtac>>
}
