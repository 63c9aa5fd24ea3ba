/*
 * Saves a schedule as a new entry by passing the id, both types, the name and the schedule to
 * CloudRepository on the IO dispatcher, returning its Deferred.
 */
package com.jalraren.android.domain.interactor.api.schedule.save_as_new

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SaveAsNewScheduleUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SaveAsNewScheduleUseCase {

    override suspend fun saveAsNewSchedule(
        id: Int,
        deviceType: Int,
        dataType: Int,
        scheduleName: String,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>> {
        return withContext(Dispatchers.IO) {
            // Arguments pass through in the same order with no validation, so an empty or
            // duplicate scheduleName reaches the repository as given.
            cloudRepository.saveAsNewSchedule(id, deviceType, dataType, scheduleName, schedule)
        }
    }
}
