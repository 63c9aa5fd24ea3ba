package com.jalraren.android.domain.interactor.api.power_level

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

/**
 * Интерфейс для Use-Case уровня мощности
 */
interface PowerLevelUseCase {

    /**
     * Функция запроса уровня мощности в облаке
     */
    suspend fun powerLevel(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int): Deferred<ApiEmptyResponseEntity>
}
