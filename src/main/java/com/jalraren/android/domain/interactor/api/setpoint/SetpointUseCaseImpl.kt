/*
 * Passes every setpoint argument unchanged to CloudRepository.setPoint on the IO dispatcher and
 * returns the Deferred it yields. No array lengths are compared here, so any agreement between the
 * arrays must come from callers or the repository.
 */
package com.jalraren.android.domain.interactor.api.setpoint

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetpointUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SetpointUseCase {

    override suspend fun setPoint(emails: Array<String>, passwords: Array<String>,ids:IntArray,types:IntArray,heats:FloatArray,cools:FloatArray,units:String):Deferred<ApiEmptyResponseEntity> {
        // Switching to IO keeps the repository call off the caller's thread; only obtaining the
        // Deferred happens inside this block.
        return withContext(Dispatchers.IO) {
            cloudRepository.setPoint(emails,passwords,ids,types,heats,cools,units)
        }
    }
}
