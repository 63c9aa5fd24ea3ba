/*
 * Implements the hold request by passing the arrays, ids and the single hold value straight to the
 * cloud repository on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.thermostat_hold

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendThermostatHoldUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : SendThermostatHoldUseCase {

    override suspend fun sendThermostatHold(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        hold: Int
    ): Deferred<ApiEmptyResponseEntity?> {
        // The Deferred comes back from the repository as it is, and its result may be null.
        // Callers await it and must handle the null case.
        return withContext(Dispatchers.IO) {
            cloudRepository.sendThermostatHold(emails, passwords, ids, hold)
        }
    }

}
