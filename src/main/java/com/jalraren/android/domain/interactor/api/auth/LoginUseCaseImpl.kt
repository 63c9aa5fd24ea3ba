/*
 * Implements login by passing email and password unchanged to CloudRepository inside an
 * IO-dispatcher context.
 */
package com.jalraren.android.domain.interactor.api.auth

import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : LoginUseCase {

    override suspend fun login(
        email: String,
        password: String
    ): Deferred<ApiLoginEntity> =
        withContext(Dispatchers.IO) {
            // The Deferred comes back unawaited; callers must await it, and any failure surfaces
            // there rather than here.
            cloudRepository.login(email, password)
        }
}
