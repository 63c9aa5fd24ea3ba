/*
 * Declares the suspend contract for fetching thermostat entities from lists of emails, passwords,
 * ids and types, returned as a Deferred list.
 */
package com.jalraren.android.domain.interactor.api.thermostat

import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import kotlinx.coroutines.Deferred

interface ThermostatUseCase {

    suspend fun thermostatsData(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ): Deferred<List<ApiThermostatEntity>>
}
