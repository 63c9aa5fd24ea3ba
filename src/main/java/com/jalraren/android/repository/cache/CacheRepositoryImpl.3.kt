package com.jalraren.android.repository.cache

import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.enums.device.DeviceType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl (
        private val deviceCache: DatabaseDeviceCache
) : CacheRepository {
    // Collects the cached devices of the given type; an unknown type yields an empty list.
    override suspend fun getDevicesByType(@DeviceType type: Int): Deferred<List<Device>> {
        val list = mutableListOf<Device>()

        // At most one fetch runs per call; codes sharing a branch, such as 239 to 243, get the
        // same list, not filtered by the exact code.
        when (type) {
            105 -> list.addAll (getThPtacDevices().await())

            7 -> list.addAll (getThEmersonDevices().await())

            9 -> list.addAll (getThMitsubishiDevices().await())

            239, 240, 241, 242, 243 -> list.addAll (getThCtDevices().await())

            5, 106, 107, 108, 109, 112 -> list.addAll (getWaterHeaterDevices().await())

            111, 114 -> list.addAll (getPoolPumpDevices().await())

            8, 110, 113 -> list.addAll (getEVChargerDevices().await())

            250 -> list.addAll (getNewSkySnapDevices().await())

            0 -> list.addAll (getCameraDevices().await())

            350 -> list.addAll (getMeterEagleDevices().await())
        }

        // Each fetch is awaited above, so this Deferred is already complete and awaiting it never
        // suspends.
        return CompletableDeferred (list)
    }
}
