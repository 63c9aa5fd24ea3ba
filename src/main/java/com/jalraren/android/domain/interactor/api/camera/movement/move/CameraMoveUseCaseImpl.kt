/*
 * Implements camera movement by forwarding url, auth and move to CloudRepository on the IO
 * dispatcher and returning its Deferred.
 */
package com.jalraren.android.domain.interactor.api.camera.movement.move

import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CameraMoveUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : CameraMoveUseCase {

    override suspend fun cameraMove(
        url: String,
        auth: String,
        move: CameraMoveType
    ): Deferred<Response<Unit>> =
        withContext(Dispatchers.IO) {
            // The Response exposes the HTTP status, so after awaiting, callers can check
            // isSuccessful instead of relying on the body.
            cloudRepository.cameraMove(url, auth, move)
        }
}
