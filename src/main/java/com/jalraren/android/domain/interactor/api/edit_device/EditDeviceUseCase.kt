/*
 * Declares a suspending device update that takes id, group and type numbers plus mac and name
 * strings, and returns a Deferred response.
 */
package com.jalraren.android.domain.interactor.api.edit_device

import com.jalraren.android.data.api.entity.ApiEditDeviceResponseEntity
import kotlinx.coroutines.Deferred

interface EditDeviceUseCase {
    suspend fun updateDevice(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String
    ): Deferred<ApiEditDeviceResponseEntity>
}
