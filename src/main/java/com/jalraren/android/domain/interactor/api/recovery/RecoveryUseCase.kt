package com.jalraren.android.domain.interactor.api.recovery

import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import kotlinx.coroutines.Deferred

/**
 * Интерфейс для Use-Case восстановления пароля
 */
interface RecoveryUseCase {

    /**
     * функция для отправки запроса на восстановление пароля
     */
    suspend fun recovery(email: String): Deferred<ApiPassRecoveryEntity>
}
