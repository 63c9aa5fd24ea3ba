/*
 * Declares the contract for sending a firmware finish request entity and receiving the finish
 * response entity as a Deferred.
 */
package com.jalraren.android.domain.interactor.api.firmware_finish

import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishResponseEntity
import kotlinx.coroutines.Deferred

interface FirmwareFinishUseCase {
    suspend fun finishFirmware(
        entity: ApiFirmwareFinishRequestEntity
    ): Deferred<ApiFirmwareFinishResponseEntity>
}
