/*
 * Passes a BaseInfo's emails, auths, ids and types to thermostatsData and suspends until await
 * yields the result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun thResponse(
    thermostatUseCase: ThermostatUseCase,
    info: IdsUtils.BaseInfo
) = thermostatUseCase.thermostatsData(
    info.emails,
    info.auths,
    info.ids,
    info.types
).await()
