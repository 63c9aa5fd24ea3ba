/*
 * Adds a camera by passing every argument unchanged to the cloud repository, and runs that call on
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.add_device_camera

import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class AddCameraUseCaseImpl @Inject constructor(val cloudRepository: CloudRepository) : AddCameraUseCase {
    /**
     * withContext covers only getting the Deferred, so awaiting it and checking the response
     * status is left to the caller.
     */
    override suspend fun addCamera(group: Int, name: String, auth: String, mfg: String, mdl: String, url: String): Deferred<Response<Unit>> =
        withContext(Dispatchers.IO) { cloudRepository.addCamera(group, name, auth, mfg, mdl, url) }
}
