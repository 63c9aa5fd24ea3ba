/*
 * Declares a lookup that takes lists of credentials, device ids and types and yields a deferred
 * list of ApiSkySnapEntity results.
 */
package com.jalraren.android.domain.interactor.api.sky_snap

import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import kotlinx.coroutines.Deferred

interface SkySnapUseCase {
    suspend fun skySnapsData(emails: List<String>, passwords: List<String>,ids:List<Int>,types:List<Int>): Deferred<List<ApiSkySnapEntity>>
}
