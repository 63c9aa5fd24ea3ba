/*
 * Refreshes the cache manager's data for one device type. Full data is fetched unless the type is
 * METERS, and meter info only for ALL or METERS, with both requests running at once. Non-empty
 * results are converted and passed to the manager's short-data, group and full-data updates, in
 * that order.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.extension.logE
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Suspension function that fetches data depending on device type and updates the cache accordingly.
 */
internal suspend fun CoroutineScope.updateByType(
    manager: CacheManagerImpl,
    devices: DevicesType,
    refreshTime: Boolean
) {
    try {
        // The inner scope makes a failed fetch cancel its sibling and rethrow here, so an
        // SCNException reaches the catch below.
        coroutineScope {
        val fullDataAsync = if (devices != DevicesType.METERS) {
            async { manager.fullDataUseCase.fullData().await() }
        } else null

        val metersAsync = if (devices == DevicesType.ALL || devices == DevicesType.METERS) {
            async { manager.metersInfoUseCase.metersInfo().await() }
        } else null

        val fullDataResp = fullDataAsync?.await()
        val meterDevices = metersAsync?.await()

        val correlated = meterDevices?.let { DevicesUtils.correlateTypeMeters(it) }
        // An empty response becomes null, just like a response that was never requested.
        val data = fullDataResp?.takeIf { it.isNotEmpty() }?.let { IdsUtils.getInfoFullData(it) }
        val meterData = correlated?.takeIf { it.isNotEmpty() }?.let { IdsUtils.getInfoMetersData(it) }

        manager.updateCacheByShortData(data, meterData)
        manager.updateGroups(fullDataResp)
        manager.updateFullData(devices, data, meterData)
        }
    } catch (e: SCNException) {
        logE("CACHE_MANAGER", "error update by type", e)
    } finally {
        // This runs even after a failed update, so the refresh time still moves forward.
        if (refreshTime) manager.preference.putLastRefreshTime(System.currentTimeMillis())
    }
}
