/*
 * Declares a parameterless contract for fetching the firmware version as a Deferred entity.
 */
package com.jalraren.android.domain.interactor.api.firmware_version

import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareVersionEntity
import kotlinx.coroutines.Deferred

interface FirmwareVersionUseCase {
    suspend fun firmwareVersion(): Deferred<ApiFirmwareVersionEntity>
}
