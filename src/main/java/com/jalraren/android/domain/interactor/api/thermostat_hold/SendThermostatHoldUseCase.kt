/*
 * Declares the suspend contract for sending one hold value to thermostats picked by ids, with
 * email and password arrays.
 */
package com.jalraren.android.domain.interactor.api.thermostat_hold

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface SendThermostatHoldUseCase {

    suspend fun sendThermostatHold(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        hold: Int
    ): Deferred<ApiEmptyResponseEntity?>

}
