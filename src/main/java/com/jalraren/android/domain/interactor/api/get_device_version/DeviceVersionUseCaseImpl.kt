/*
 * Implements both device version lookups by forwarding every argument unchanged to the cloud
 * repository inside the IO dispatcher. Neither method awaits or inspects the result, and each
 * returns the repository's Deferred for the caller to await.
 */
package com.jalraren.android.domain.interactor.api.get_device_version

import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceVersionUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : DeviceVersionUseCase {

    override suspend fun getDeviceVersion(
        email: String,
        password: String,
        deviceId: Int,
        deviceType: Int
    ): Deferred<ApiDeviceVersionEntity?> = withContext(Dispatchers.IO) {
        // A null version inside the Deferred is passed through as is.
        cloudRepository.getDeviceVersion(
            email,
            password,
            deviceId,
            deviceType
        )
    }

    override suspend fun getDevicesVersions(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ): Deferred<List<ApiDeviceVersionEntity>> = withContext(Dispatchers.IO) {
        // The four lists go to the repository in the same order, and no length check is done here.
        cloudRepository.getDevicesVersions(
            emails,
            passwords,
            ids,
            types
        )
    }

}
