/*
 * Contract for fetching the short meter list, which takes no arguments and returns a Deferred.
 */
package com.jalraren.android.domain.interactor.api.meters_info

import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity
import kotlinx.coroutines.Deferred

interface MetersInfoUseCase
{
    suspend fun metersInfo(): Deferred<List<ApiMeterShortEntity>>
}
