/*
 * Declares the relay counterpart of the dimmer contract: device, relay and value go in, and a
 * Deferred empty response comes out.
 */
package com.jalraren.android.domain.interactor.api.device_relay

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface DeviceRelayUseCase {
    suspend fun sendDeviceRelay(
        deviceId: Int,
        relayId: Int,
        relayData: Int
    ): Deferred<ApiEmptyResponseEntity>
}
