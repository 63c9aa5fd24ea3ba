/*
 * Contract for fetching meter entities for a list of ids, returned as a Deferred that the caller
 * awaits.
 */
package com.jalraren.android.domain.interactor.api.meters_data

import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import kotlinx.coroutines.Deferred

interface MetersDataUseCase
{
    suspend fun metersData(ids: List<Int>): Deferred<List<ApiMeterEntity>>
}
