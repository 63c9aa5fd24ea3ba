/*
 * Forwards the EV charger data request to the cloud repository after switching to the IO
 * dispatcher, passing the three lists unchanged.
 */
package com.jalraren.android.domain.interactor.api.ev_charger

import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EVChargerUseCaseImpl @Inject constructor
    (private val cloudRepository: CloudRepository) : EVChargerUseCase {
    override suspend fun evChargersData(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>
    ): Deferred<List<ApiEVChargerEntity>>  = withContext(Dispatchers.IO){
        // Nothing is awaited here, so the charger list or any error shows up only when the caller
        // awaits the returned Deferred.
        return@withContext cloudRepository.evChargersData(emails, passwords, ids)
    }
}
