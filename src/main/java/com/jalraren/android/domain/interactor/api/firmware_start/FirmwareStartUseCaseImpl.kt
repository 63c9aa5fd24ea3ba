/*
 * Implements the start call by passing the request entity to the firmware repository on the IO
 * dispatcher and returning its Deferred unchanged.
 */
package com.jalraren.android.domain.interactor.api.firmware_start

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import com.jalraren.android.repository.firmware.FirmwareRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirmwareStartUseCaseImpl @Inject constructor(
    private val firmwareRepository: FirmwareRepository
) : FirmwareStartUseCase {

    override suspend fun startFirmware(
        entity: ApiFirmwareStartRequestEntity
    ): Deferred<ApiEmptyResponseEntity> = withContext(Dispatchers.IO) {
        // Nothing is awaited here, so completion and any error only show up when the caller awaits
        // the result.
        firmwareRepository.startFirmware(entity)
    }

}
