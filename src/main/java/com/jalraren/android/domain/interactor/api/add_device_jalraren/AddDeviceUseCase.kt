/*
 * Contract for adding a device; callers get a pending Retrofit response with no body.
 */
package com.jalraren.android.domain.interactor.api.add_device_jalraren

import kotlinx.coroutines.Deferred
import retrofit2.Response

interface AddDeviceUseCase {
    suspend fun addDevice(group: Int, type: Int, mac: String, name: String): Deferred<Response<Unit>>
}
