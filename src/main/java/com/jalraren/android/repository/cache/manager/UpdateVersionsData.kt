/*
 * Fetches device versions in parallel for the device types selected by devices, and hands the
 * results to updateCacheByVersionsData once every started request has finished; an SCNException is
 * logged and swallowed.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.enums.device.DevicesType
import com.jalraren.android.extension.logE
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.updateVersionsData(
    cacheManager: CacheManagerImpl,
    infoFullData: List<IdsUtils.BaseInfo>?,
    devices: DevicesType
    ) {
    try {
        // The scope waits for all async children, and a failure in one cancels the rest and is
        // rethrown here, so the catch below sees it.
        coroutineScope {
        suspend fun getVersions(info: IdsUtils.BaseInfo) = with(info) {
            cacheManager.deviceVersionUseCase.getDevicesVersions(
                emails,
                auths,
                ids,
                types
            )
        }.await()

        // infoFullData is read by position: 0 is thermostats, 1 is water heaters and 2 is EV
        // chargers; ALL starts all three requests.
        val thResponse = if((infoFullData != null) && ((devices == DevicesType.ALL) || (devices == DevicesType.THERMOSTATS))) {
            async { getVersions(infoFullData[0]) }
        } else {
            null
        }

        val whResponse = if((infoFullData != null) && ((devices == DevicesType.ALL) || (devices == DevicesType.WATER_HEATERS))) {
            async { getVersions(infoFullData[1]) }
        } else {
            null
        }

        val evResponse = if((infoFullData != null) && ((devices == DevicesType.ALL) || (devices == DevicesType.EV_CHARGERS))) {
            async { getVersions(infoFullData[2]) }
        } else {
            null
        }

        // Types that were not requested pass null, so WATER_HEATERS gives (null, response, null).
        cacheManager.updateCacheByVersionsData(thResponse?.await(), whResponse?.await(), evResponse?.await())
        }

    } catch (scnException: SCNException) {
        logE("CACHE_MANAGER", "error update version data", scnException)
    }

}
