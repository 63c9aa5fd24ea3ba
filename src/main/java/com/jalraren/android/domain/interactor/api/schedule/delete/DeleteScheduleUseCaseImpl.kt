/*
 * Deletes a schedule by passing the id straight to CloudRepository inside an IO-dispatcher
 * context, with no checks or mapping of its own.
 */
package com.jalraren.android.domain.interactor.api.schedule.delete

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class DeleteScheduleUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : DeleteScheduleUseCase {

    override suspend fun deleteSchedule(id: Int): Deferred<Response<Unit>> {
        // withContext suspends only until the repository hands back the Deferred; the call is not
        // awaited here, so callers must await it to get the Response.
        return withContext(Dispatchers.IO) {
            cloudRepository.deleteSchedule(id)
        }
    }
}
