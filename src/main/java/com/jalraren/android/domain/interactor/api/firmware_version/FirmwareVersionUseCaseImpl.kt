/*
 * Implements the version lookup by asking the firmware repository on the IO dispatcher and
 * returning its Deferred unchanged.
 */
package com.jalraren.android.domain.interactor.api.firmware_version

import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareVersionEntity
import com.jalraren.android.repository.firmware.FirmwareRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirmwareVersionUseCaseImpl @Inject constructor(
    private val firmwareRepository: FirmwareRepository
) : FirmwareVersionUseCase {

    override suspend fun firmwareVersion(): Deferred<ApiFirmwareVersionEntity> = withContext(Dispatchers.IO) {
        // Only the creation of the Deferred runs on IO, and awaiting it happens in the caller's
        // own context.
        firmwareRepository.firmwareVersion()
    }

}
