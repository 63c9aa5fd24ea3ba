/*
 * Implements the preset call by passing url, auth and presetNo unchanged to CloudRepository within
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.camera.movement.preset

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CameraPresetUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : CameraPresetUseCase {

    override suspend fun cameraPreset(
        url: String,
        auth: String,
        presetNo: Int
    ): Deferred<Response<Unit>> =
        withContext(Dispatchers.IO) {
            // presetNo is not range-checked here, so any bound comes from the repository or
            // server, and the Deferred must still be awaited.
            cloudRepository.cameraPreset(url, auth, presetNo)
        }
}
