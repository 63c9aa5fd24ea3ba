/*
 * Hands the MAC string to the cloud repository's checkMAC on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.check_mac

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckMacUseCaseImpl @Inject constructor(val cloudRepository: CloudRepository) : CheckMacUseCase {
    override suspend fun checkMac(mac: String): Deferred<ApiEmptyResponseEntity> {
        // The Deferred comes back unawaited, and awaiting it is where the result or any failure
        // appears.
        return withContext(Dispatchers.IO){
            return@withContext cloudRepository.checkMAC(mac)
        }
    }
}
