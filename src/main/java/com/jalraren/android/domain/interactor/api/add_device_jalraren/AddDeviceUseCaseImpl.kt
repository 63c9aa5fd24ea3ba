/*
 * Adds a device by passing group, type, mac and name unchanged to the cloud repository on the IO
 * dispatcher, then handing back the repository's Deferred.
 */
package com.jalraren.android.domain.interactor.api.add_device_jalraren

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AddDeviceUseCaseImpl @Inject constructor(
    val cloudRepository: CloudRepository
) : AddDeviceUseCase {

    override suspend fun addDevice(group: Int, type: Int, mac: String, name: String):
            Deferred<Response<Unit>> {

        // withContext returns the Deferred without awaiting it, so only the repository call runs
        // on IO, and the caller must await it to get the response.
        return withContext(Dispatchers.IO) {
            cloudRepository.addDevice(group, type, mac, name)
        }
    }

}
