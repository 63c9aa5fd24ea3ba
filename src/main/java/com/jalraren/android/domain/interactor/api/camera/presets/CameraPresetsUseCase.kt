/*
 * Declares the contract for fetching camera presets from three string lists, returned as a pending
 * result.
 */
package com.jalraren.android.domain.interactor.api.camera.presets

import kotlinx.coroutines.Deferred

interface CameraPresetsUseCase {
    suspend fun getAllCameraPresets(urls: List<String>, auths: List<String>, models: List<String>): Deferred<List<String>>
}
