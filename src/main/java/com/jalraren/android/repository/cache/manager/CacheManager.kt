/*
 * Declares three operations that return nothing; one takes a DevicesType, and implementations
 * supply all behavior.
 */
package com.jalraren.android.repository.cache.manager

import com.jalraren.android.domain.enums.device.DevicesType

interface CacheManager {
    fun updateByDeviceType(deviceType : DevicesType)
    fun onCleared()
    fun init()
}
