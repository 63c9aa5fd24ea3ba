/*
 * Fetches new snap graph data by forwarding the arguments unchanged to the injected cloud
 * repository on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.graph.new_snap

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GraphNewSnapUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) :
    GraphNewSnapUseCase {

    /**
     * The repository call runs on IO, but its Deferred comes back unawaited for the caller to
     * resolve.
     */
    override suspend fun getNewSnapGraph(id: Int, begin: String, end: String, granularity: Int) = withContext(Dispatchers.IO) {
        cloudRepository.getNewSnapGraph(id, begin, end, granularity)
    }

}
