/*
 * Declares the contract for sending a firmware start request, whose Deferred result carries only
 * an empty response entity.
 */
package com.jalraren.android.domain.interactor.api.firmware_start

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import kotlinx.coroutines.Deferred

interface FirmwareStartUseCase {
    suspend fun startFirmware(
        entity: ApiFirmwareStartRequestEntity
    ): Deferred<ApiEmptyResponseEntity>

}
