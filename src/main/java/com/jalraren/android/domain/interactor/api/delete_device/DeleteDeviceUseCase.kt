/*
 * Declares the contract for deleting a device by id and type, returning a pending Retrofit
 * response.
 */
package com.jalraren.android.domain.interactor.api.delete_device

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface DeleteDeviceUseCase {
    suspend fun deleteDevice(id: Int, type: Int): Deferred<Response<Unit>>
}
