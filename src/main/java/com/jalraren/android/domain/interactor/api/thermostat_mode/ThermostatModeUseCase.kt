/*
 * Declares the suspend contract for setting one mode value on thermostats picked by ids, with
 * email and password arrays.
 */
package com.jalraren.android.domain.interactor.api.thermostat_mode

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface ThermostatModeUseCase {

    suspend fun thermostatMode(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        mode: Int
    ): Deferred<ApiEmptyResponseEntity?>

}
