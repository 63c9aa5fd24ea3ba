package com.jalraren.android.domain.interactor.api.water_heater

import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity

import kotlinx.coroutines.Deferred

/**
 * Expose methods of interaction with water heater objects.
 */
interface WaterHeaterUseCase {
    /**
     * Provides task of request list of water heater objects from API.
     * @param emails
     * @param passwords
     * @param ids
     * @return a [Deferred] of [ApiWaterHeaterEntity] object wrapped in [List].
     */
    suspend fun waterHeatersData(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>
    ): Deferred<List<ApiWaterHeaterEntity>>
}
