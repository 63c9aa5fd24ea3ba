/*
 * Passes the fan mode request, with its arrays and mode, straight to the cloud repository inside
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.fan_mode

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FanModeUseCaseImpl @Inject constructor(private val cloudRepository: CloudRepository) : FanModeUseCase {
    override suspend fun fanMode(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray, fanMode:Int
    ): Deferred<ApiEmptyResponseEntity>  = withContext(Dispatchers.IO){
        // The Deferred comes back unawaited, and its entity is empty, so awaiting it mainly shows
        // whether the call completed or failed.
        return@withContext cloudRepository.fanMode(emails, passwords, ids, fanMode)
    }

}
