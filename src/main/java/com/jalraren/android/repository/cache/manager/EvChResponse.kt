/*
 * Passes the emails, auths and ids of a BaseInfo to evChargersData and suspends on await for its
 * result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun evChResponse(
    evChargerUseCase: EVChargerUseCase,
    info: IdsUtils.BaseInfo
) = evChargerUseCase.evChargersData(
    info.emails,
    info.auths,
    info.ids
).await()
