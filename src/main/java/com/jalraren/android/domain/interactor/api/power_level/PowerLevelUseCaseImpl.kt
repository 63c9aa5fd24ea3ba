package com.jalraren.android.domain.interactor.api.power_level

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Реализация Use-Case уровня мощности
 * @param cloudRepository - репозиторий для доступа к данным
 */
class PowerLevelUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
): PowerLevelUseCase {

    /**
     * Функция запроса уровня мощности в облаке
     * @param emails - массив e-mail
     * @param passwords - массив паролей
     * @param ids - массив идентификаторов
     * @param d - значение уровня мощности
     */
    override suspend fun powerLevel(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int): Deferred<ApiEmptyResponseEntity> {
        // Only creating the Deferred runs on the IO dispatcher. It is returned without await, so
        // the caller must await it, and failures show up there. The arrays are passed on without
        // length checks.
        return withContext(Dispatchers.IO) { cloudRepository.powerLevel(emails, passwords, ids, state) }
    }
}
