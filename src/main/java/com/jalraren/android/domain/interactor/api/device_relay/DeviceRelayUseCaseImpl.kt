/*
 * Implements the relay contract by passing the three arguments, in the same order, to the injected
 * cloud repository.
 */
package com.jalraren.android.domain.interactor.api.device_relay

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceRelayUseCaseImpl @Inject constructor(
        private val cloudRepository: CloudRepository) : DeviceRelayUseCase {

    override suspend fun sendDeviceRelay(deviceId: Int, relayId: Int, relayData: Int): Deferred<ApiEmptyResponseEntity>{
        // Switching to Dispatchers.IO keeps the repository call off the calling thread; the
        // returned Deferred is handed back unawaited.
        return withContext(Dispatchers.IO){
            cloudRepository.sendDeviceRelay(deviceId, relayId, relayData)
        }
    }
}
