/*
 * Contract for deleting a schedule by id; callers await the returned Deferred response.
 */
package com.jalraren.android.domain.interactor.api.schedule.delete

import kotlinx.coroutines.Deferred
import retrofit2.Response

interface DeleteScheduleUseCase {
    suspend fun deleteSchedule(id: Int): Deferred<Response<Unit>>
}
