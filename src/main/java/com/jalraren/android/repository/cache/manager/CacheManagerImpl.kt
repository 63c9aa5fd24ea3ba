package com.jalraren.android.repository.cache.manager

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.extension.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CacheManagerImpl.updateFullData(
    scope: CoroutineScope,
    infoFullData: List<InfoFullData>?,
    devices: DevicesType,
    infoMetersData: List<Meters.InfoData>?
) {
    // An SCNException, including one rethrown by await, skips both updates and is only logged.
    // Other exceptions propagate.
    try {
        // Only the requested device groups are loaded, all of them in parallel
        val thData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.THERMOSTATS)) {
            scope.async { thResponse() }
        } else null
        val whData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.WATER_HEATERS)) {
            scope.async { whResponse() }
        } else null
        val evChData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.EV_CHARGERS)) {
            scope.async { evChResponse() }
        } else null
        val ppData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.POOL_PUMPS)) {
            scope.async { ppResponse() }
        } else null
        val ssData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.SKY_SNAPS)) {
            scope.async { ssResponse() }
        } else null
        val camData = if (infoFullData != null && (devices == DevicesType.ALL || devices == DevicesType.CAMERAS)) {
            scope.async { camResponse() }
        } else null
        // Meters depend on infoMetersData, not infoFullData, so they can still load when
        // infoFullData is null.
        val mtData = if (infoMetersData != null && (devices == DevicesType.ALL || devices == DevicesType.METERS)) {
            scope.async { mtResponse() }
        } else null

        // Every request starts above before the first await, so they overlap. A null argument
        // means that group was not requested or its info list was null.
        updateCacheByFullData(
            infoFullData,
            infoMetersData,
            thData?.await(),
            whData?.await(),
            evChData?.await(),
            ppData?.await(),
            ssData?.await(),
            camData?.await(),
            mtData?.await(),
        )
        // Versions are recorded only after the cache update returns.
        updateVersionsData(devices, infoFullData)
    } catch (e: SCNException) {
        logE("CACHE_MANAGER", "error update full data", e)
    }
}
