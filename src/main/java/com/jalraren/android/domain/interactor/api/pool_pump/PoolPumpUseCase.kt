/*
 * Contract for fetching pool pump entities, given emails, passwords and ids as three separate
 * lists.
 */
package com.jalraren.android.domain.interactor.api.pool_pump

import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import kotlinx.coroutines.Deferred

interface PoolPumpUseCase
{
    suspend fun poolPumpsData(emails: List<String>, passwords: List<String>, ids: List<Int>): Deferred<List<ApiPoolPumpEntity>>
}
