/*
 * Declares a suspend call that sends a CameraMoveType to a given url with an auth string,
 * returning a deferred Retrofit response.
 */
package com.jalraren.android.domain.interactor.api.camera.movement.move

import com.jalraren.android.domain.enums.CameraMoveType
import kotlinx.coroutines.Deferred
import retrofit2.Response

interface CameraMoveUseCase {

    suspend fun cameraMove(
        url: String,
        auth: String,
        move: CameraMoveType
    ): Deferred<Response<Unit>>
}
