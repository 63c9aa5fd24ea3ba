/*
 * Queries metersData with only the ids of a BaseInfo, leaving its other fields unused, and
 * suspends awaiting the result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun mtResponse(
    metersDataUseCase: MetersDataUseCase,
    info: IdsUtils.BaseInfo
) = metersDataUseCase.metersData(info.ids).await()
