/*
 * Implements the dimmer contract by passing all three arguments unchanged to the injected cloud
 * repository on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.device_dimmer

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceDimmerUseCaseImpl @Inject constructor(
        private val cloudRepository: CloudRepository) : DeviceDimmerUseCase {

    override suspend fun sendDeviceDimmer(deviceId: Int, dimmerId: Int, dimmerData: Int): Deferred<ApiEmptyResponseEntity> {
        // Only the repository call that builds the Deferred runs on IO; this method returns that
        // Deferred without awaiting it, so the caller awaits it.
        return withContext(Dispatchers.IO){
            cloudRepository.sendDeviceDimmer(deviceId, dimmerId, dimmerData)
        }
    }
}
