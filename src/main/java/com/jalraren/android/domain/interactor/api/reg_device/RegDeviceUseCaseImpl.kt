/*
 * Implements device registration by passing all five arguments, unchanged and in order, to
 * CloudRepository.regDevice on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.reg_device

import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class RegDeviceUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : RegDeviceUseCase {
    override suspend fun regDevice(
        name: String,
        userId: Int,
        groupId: Int,
        mac: String,
        type: Int
    ): Deferred<Response<Unit>> {
        // The repository call runs on Dispatchers.IO, but the value returned is still a Deferred,
        // so the caller must await it to get the Response.
        return withContext(Dispatchers.IO) {
            cloudRepository.regDevice(
                name,
                userId,
                groupId,
                mac,
                type,
            )
        }
    }
}
