/*
 * Implements the finish call by handing the request entity to the firmware repository, with the IO
 * dispatcher used only while the repository produces its Deferred.
 */
package com.jalraren.android.domain.interactor.api.firmware_finish

import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishResponseEntity
import com.jalraren.android.repository.firmware.FirmwareRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirmwareFinishUseCaseImpl @Inject constructor(
    private val firmwareRepository: FirmwareRepository
) : FirmwareFinishUseCase {
    override suspend fun finishFirmware(
        entity: ApiFirmwareFinishRequestEntity
    ): Deferred<ApiFirmwareFinishResponseEntity> = withContext(Dispatchers.IO) {
        // The Deferred is returned without being awaited, so the caller must await it to get the
        // response or to see a failure.
        firmwareRepository.finishFirmware(entity)
    }
}
