/*
 * Sends a device schedule by passing deviceType, dataType, id and schedule, in that same order, to
 * CloudRepository.sendDeviceSchedule.
 */
package com.jalraren.android.domain.interactor.api.schedule.change

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class ChangeDeviceScheduleUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : ChangeDeviceScheduleUseCase {
    override suspend fun sendDeviceSchedule(
        deviceType: Int,
        dataType: Int,
        id: Int,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>> {
        // withContext switches to Dispatchers.IO only while the repository builds the Deferred;
        // the Response is read later, when the caller awaits that Deferred.
        return withContext(Dispatchers.IO) {
            cloudRepository.sendDeviceSchedule(
                deviceType,
                dataType,
                id,
                schedule,
            )
        }
    }
}
