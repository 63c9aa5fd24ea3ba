/*
 * Declares a suspending fetch of new snap graph entries for an id, range and granularity, as a
 * Deferred list.
 */
package com.jalraren.android.domain.interactor.api.graph.new_snap

import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap
import kotlinx.coroutines.Deferred

interface GraphNewSnapUseCase {

    suspend fun getNewSnapGraph(id: Int, begin: String, end: String, granularity: Int): Deferred<List<ApiGraphNewSnap>>
}
