/*
 * Fetches a schedule list by forwarding the three filter values unchanged to CloudRepository
 * within Dispatchers.IO and returning its Deferred.
 */
package com.jalraren.android.domain.interactor.api.schedule.get

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllSchedulesUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : GetAllSchedulesUseCase {

    override suspend fun getSchedulesForType(
        id: Int,
        deviceType: Int,
        dataType: Int
    ): Deferred<List<BaseSchedule>> {
        // The list is not awaited here, so any failure from the repository call shows up only when
        // the caller awaits the Deferred.
        return withContext(Dispatchers.IO) {
            cloudRepository.getSchedulesForType(id, deviceType, dataType)
        }
    }
}
