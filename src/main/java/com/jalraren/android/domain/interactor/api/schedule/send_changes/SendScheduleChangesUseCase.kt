/*
 * Contract for uploading changes to a schedule; unlike saving as new, it takes no id or name, only
 * the types and the schedule.
 */
package com.jalraren.android.domain.interactor.api.schedule.send_changes

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface SendScheduleChangesUseCase {
    suspend fun sendScheduleChanges(
        deviceType: Int,
        dataType: Int,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>>
}
