/*
 * Forwards the camera-preset lists to the cloud repository on the IO dispatcher, unchanged and
 * unchecked.
 */
package com.jalraren.android.domain.interactor.api.camera.presets

import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CameraPresetsUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : CameraPresetsUseCase {
    override suspend fun getAllCameraPresets(
        urls: List<String>,
        auths: List<String>,
        models: List<String>
    ): Deferred<List<String>> {
        // Only the repository call runs on Dispatchers.IO, and its Deferred is returned unawaited,
        // so callers must await it to get the presets or any error.
        return withContext(Dispatchers.IO) {
            return@withContext cloudRepository.getAllCameraPresets(
                urls,
                auths,
                models
            )
        }
    }
}
