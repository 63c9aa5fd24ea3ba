/*
 * Passes a BaseInfo's emails, auths and ids, but not its types, to waterHeatersData and returns
 * the awaited result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun whResponse(
    waterHeaterUseCase: WaterHeaterUseCase,
    info: IdsUtils.BaseInfo
) = waterHeaterUseCase.waterHeatersData(
    info.emails,
    info.auths,
    info.ids
).await()
