/*
 * Forwards a device deletion, identified by id and type, to the cloud repository on the IO
 * dispatcher.
 */
package com.jalraren.android.domain.interactor.api.delete_device

import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlin.Unit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class DeleteDeviceUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) :
    DeleteDeviceUseCase {
    override suspend fun deleteDevice(id: Int, type: Int): Deferred<Response<Unit>> {
        // Callers must await the returned Deferred and read its Response themselves, because this
        // method does not inspect its status.
        return withContext(Dispatchers.IO) {
            return@withContext cloudRepository.deleteDevice(id, type)
        }
    }
}
