/*
 * Contract for fetching the schedules that match an id, a device type and a data type, delivered
 * as a Deferred list.
 */
package com.jalraren.android.domain.interactor.api.schedule.get

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import kotlinx.coroutines.Deferred

interface GetAllSchedulesUseCase {
    suspend fun getSchedulesForType(
        id: Int,
        deviceType: Int,
        dataType: Int
    ): Deferred<List<BaseSchedule>>
}
