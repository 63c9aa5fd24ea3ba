package com.jalraren.android.domain.interactor.api.recovery

import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Класс, представляющий использование сценария восстановления пароля
 * @param cloudRepository - репозиторий для доступа к данным
 */
class RecoveryUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : RecoveryUseCase {

    /**
     * Функция для восстановления пароля
     */
    override suspend fun recovery(email: String): Deferred<ApiPassRecoveryEntity> {
        // The Deferred is returned without await, so the result and any exception reach the caller
        // only when it awaits. The email is passed on without checks.
        return withContext(Dispatchers.IO) { cloudRepository.recoveryPassword(email) }
    }
}
