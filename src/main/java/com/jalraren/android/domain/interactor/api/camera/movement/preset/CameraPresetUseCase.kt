/*
 * Declares a suspend call that sends a preset number to a given url with auth, returning a
 * deferred Retrofit response.
 */
package com.jalraren.android.domain.interactor.api.camera.movement.preset

import kotlinx.coroutines.Deferred
import retrofit2.Response

interface CameraPresetUseCase {

    suspend fun cameraPreset(
        url: String,
        auth: String,
        presetNo: Int
    ): Deferred<Response<Unit>>
}
