package com.jalraren.android.repository.cache

import com.jalraren.android.domain.entity.device.base.Device
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl : CacheRepository {

    // region #### [Implementation] ####

    override suspend fun getDevices(): Deferred<MutableList<out Device>> {

        val devices = ArrayList<Device>()

        // Sources are awaited one after another, so the list keeps this category order.
        devices.addAll(getThermostatDevices().await())
        devices.addAll(getWaterHeaterDevices().await())
        devices.addAll(getPoolPumpDevices().await())
        devices.addAll(getEVChargerDevices().await())
        devices.addAll(getNewSkySnapDevices().await())
        devices.addAll(getCameraDevices().await())
        devices.addAll(getMeterEagleDevices().await())

        // Returned already completed, since every lookup was awaited above; awaiting it never
        // suspends.
        return CompletableDeferred(devices)
    }

}
