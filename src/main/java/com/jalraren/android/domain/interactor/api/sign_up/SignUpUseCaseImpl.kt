/*
 * Runs registration by handing the request entity to CloudRepository.registration on the IO
 * dispatcher and returning the resulting Deferred.
 */
package com.jalraren.android.domain.interactor.api.sign_up

import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpUseCaseImpl @Inject constructor(
    val cloudRepository: CloudRepository
) : SignUpUseCase {

    override suspend fun execute(entity: ApiTestSignUpToEntity): Deferred<ApiTestSignUpFromEntity> {
        return withContext(Dispatchers.IO) {
            // The entity is passed on without any checks; execute adds nothing beyond the
            // dispatcher switch.
            cloudRepository.registration(entity)
        }
    }
}
