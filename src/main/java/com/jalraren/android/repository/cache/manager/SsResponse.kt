/*
 * Passes the emails, auths, ids and types of a BaseInfo to skySnapsData, in that order, and
 * returns the awaited result.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase
import com.jalraren.android.util.IdsUtils

internal suspend fun ssResponse(
    skySnapUseCase: SkySnapUseCase,
    info: IdsUtils.BaseInfo
) = skySnapUseCase.skySnapsData(
    info.emails,
    info.auths,
    info.ids,
    info.types
).await()
