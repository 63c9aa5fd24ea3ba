/*
 * Implements the mode change by passing the arrays, ids and mode straight to the cloud repository,
 * with the call made on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.thermostat_mode

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThermostatModeUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : ThermostatModeUseCase {

    override suspend fun thermostatMode(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        mode: Int
    ): Deferred<ApiEmptyResponseEntity?> {
        // withContext returns the repository's Deferred as it is, and its awaited value may be
        // null.
        return withContext(Dispatchers.IO) {
            cloudRepository.thermostatMode(emails, passwords, ids, mode)
        }
    }

}
