/*
 * Declares device version lookups, either for one device from credentials, id and type, or for
 * several devices from four lists.
 */
package com.jalraren.android.domain.interactor.api.get_device_version

import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import kotlinx.coroutines.Deferred

interface DeviceVersionUseCase {
    /**
     * The single lookup may yield null, so callers must handle a missing version.
     */
    suspend fun getDeviceVersion(
        email: String,
        password: String,
        deviceId: Int,
        deviceType: Int
    ): Deferred<ApiDeviceVersionEntity?>

    suspend fun getDevicesVersions(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ): Deferred<List<ApiDeviceVersionEntity>>

}
