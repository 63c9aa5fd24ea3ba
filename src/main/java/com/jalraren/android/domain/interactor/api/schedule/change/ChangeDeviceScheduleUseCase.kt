/*
 * Declares the suspend contract for sending a BaseSchedule for one device, picked by device type,
 * data type and id.
 */
package com.jalraren.android.domain.interactor.api.schedule.change

import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface ChangeDeviceScheduleUseCase {
    suspend fun sendDeviceSchedule(
        deviceType: Int,
        dataType: Int,
        id: Int,
        schedule: BaseSchedule,
    ): Deferred<Response<Unit>>
}
