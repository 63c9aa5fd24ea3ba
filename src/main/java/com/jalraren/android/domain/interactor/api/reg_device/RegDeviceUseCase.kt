/*
 * Declares the suspend contract for registering a device with the cloud repository.
 */
package com.jalraren.android.domain.interactor.api.reg_device

import kotlinx.coroutines.Deferred
import retrofit2.Response

interface RegDeviceUseCase {
    /**
     * The result is a Deferred Retrofit response whose body type is Unit.
     */
    suspend fun regDevice(
        name: String,
        userId: Int,
        groupId: Int,
        mac: String,
        type: Int
    ): Deferred<Response<Unit>>
}
