/*
 * Passes the emails, auths and ids of a BaseInfo to poolPumpsData and returns the awaited result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun ppResponse(
    poolPumpUseCase: PoolPumpUseCase,
    info: IdsUtils.BaseInfo
) = poolPumpUseCase.poolPumpsData(
    info.emails,
    info.auths,
    info.ids
).await()
