/*
 * Declares a suspending call that takes a device, a dimmer and its value, and yields a Deferred
 * empty response.
 */
package com.jalraren.android.domain.interactor.api.device_dimmer

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface DeviceDimmerUseCase {
    suspend fun sendDeviceDimmer(
        deviceId: Int,
        dimmerId: Int,
        dimmerData: Int
    ): Deferred<ApiEmptyResponseEntity>
}
