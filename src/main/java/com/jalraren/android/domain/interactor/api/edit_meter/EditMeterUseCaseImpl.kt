/*
 * Hands all eight meter fields, in the order received, to the cloud repository, with the call made
 * inside the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.edit_meter

import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity
import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditMeterUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : EditMeterUseCase {
    override suspend fun updateMeter(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String,
        mdl: String,
        mfg: String,
        url: String
    ): Deferred<ApiMeterShortEntity> = withContext(Dispatchers.IO) {
        // The repository's Deferred is returned without being awaited, so callers must await it to
        // get the entity or to see any failure it carries.
        return@withContext cloudRepository.updateMeter(
            id,
            group,
            type,
            mac,
            name,
            mdl,
            mfg,
            url
        )
    }
}
