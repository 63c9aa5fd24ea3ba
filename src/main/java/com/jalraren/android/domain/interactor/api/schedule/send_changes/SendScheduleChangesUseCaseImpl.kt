/*
 * Sends edits to a schedule by forwarding both types and the schedule object to CloudRepository
 * within Dispatchers.IO, returning the Deferred response.
 */
package com.jalraren.android.domain.interactor.api.schedule.send_changes

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SendScheduleChangesUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SendScheduleChangesUseCase {

    override suspend fun sendScheduleChanges(
        deviceType: Int,
        dataType: Int,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>> {
        return withContext(Dispatchers.IO) {
            // The schedule object is passed as is, so its state at this call is what the
            // repository receives; the caller awaits the result.
            cloudRepository.sendScheduleChanges(deviceType, dataType, schedule)
        }
    }
}
