/*
 * Declares how a meter's edited fields are sent, with the updated short meter record coming back
 * as a Deferred.
 */
package com.jalraren.android.domain.interactor.api.edit_meter

import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity

import kotlinx.coroutines.Deferred

interface EditMeterUseCase {
    suspend fun updateMeter(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String,
        mdl: String,
        mfg: String,
        url: String,
    ): Deferred<ApiMeterShortEntity>
}
