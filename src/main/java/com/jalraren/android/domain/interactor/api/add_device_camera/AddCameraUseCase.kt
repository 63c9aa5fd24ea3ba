/*
 * Adds a camera through a suspend call that yields a deferred Retrofit response with no body.
 */
package com.jalraren.android.domain.interactor.api.add_device_camera

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface AddCameraUseCase {
    suspend fun addCamera(group: Int, name: String, auth: String, mfg: String, mdl: String, url: String): Deferred<Response<Unit>>
}
