/*
 * Implements the thermostat fetch by passing all four lists unchanged to the cloud repository. The
 * only work added here is the switch to the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.thermostat

import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThermostatUseCaseImpl @Inject constructor(
    private val cloudRepository: CloudRepository
) : ThermostatUseCase {

    override suspend fun thermostatsData(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ): Deferred<List<ApiThermostatEntity>> {
        // withContext runs the repository call on the IO dispatcher and returns its Deferred as it
        // is. Callers must still await that Deferred to get the entity list.
        return withContext(Dispatchers.IO) {
            cloudRepository.thermostatsData(
                emails,
                passwords,
                ids,
                types
            )
        }
    }

}
