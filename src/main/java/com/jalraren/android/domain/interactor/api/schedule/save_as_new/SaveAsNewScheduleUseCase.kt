/*
 * Contract for storing a schedule under a new name for an id, device type and data type, returning
 * a Deferred response with no body.
 */
package com.jalraren.android.domain.interactor.api.schedule.save_as_new

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface SaveAsNewScheduleUseCase {
    suspend fun saveAsNewSchedule(
        id: Int,
        deviceType: Int,
        dataType: Int,
        scheduleName: String,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>>
}
