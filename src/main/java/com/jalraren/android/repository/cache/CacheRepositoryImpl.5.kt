package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.database.Cursor
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl : CacheRepository {
    /**
     * Gathers the content provider operations for every device group in one pass.
     */
    override suspend fun saveAllDevices(
        oldValues: Array<Cursor?>,
        allBaseInfo: List<IdsUtils.BaseInfo>,
        apiDeviceEntities: List<List<Any>>
    ): Deferred<ArrayList<ContentProviderOperation>> {
        // Groups are appended in this order, each save awaited before the next starts. An empty
        // group is skipped, so its cursor and base info are never read.
        val result = ArrayList<ContentProviderOperation>()

        val thermostats = apiDeviceEntities[0]
        val waterHeaters = apiDeviceEntities[1]
        val evChargers = apiDeviceEntities[2]
        val poolPumps = apiDeviceEntities[3]
        val cameraAlerts = apiDeviceEntities[4]
        // Cameras are saved from their base info alone, without API entities
        val cameras = allBaseInfo[5]
        // Meters take the sixth API list but the seventh base info and ninth cursor, because
        // cameras use a base-info slot and thermostats use four cursors.
        val meters = apiDeviceEntities[5]

        // Thermostats take the first four cursors. From water heaters through camera alerts, each
        // cursor index is three above its base-info index.
        if (thermostats.isNotEmpty()) result.addAll(
            saveThermostats(
                arrayOf(
                    oldValues[0],
                    oldValues[1],
                    oldValues[2],
                    oldValues[3]
                ), allBaseInfo[0], thermostats
            ).await()
        )
        if (waterHeaters.isNotEmpty()) result.addAll(
            saveWaterHeaters(
                oldValues[4],
                allBaseInfo[1],
                waterHeaters
            ).await()
        )
        if (evChargers.isNotEmpty()) result.addAll(
            saveEVChargers(
                oldValues[5],
                allBaseInfo[2],
                evChargers
            ).await()
        )
        if (poolPumps.isNotEmpty()) result.addAll(
            savePoolPumps(
                oldValues[6],
                allBaseInfo[3],
                poolPumps
            ).await()
        )
        if (cameraAlerts.isNotEmpty()) result.addAll(
            saveSkySnaps(
                oldValues[7],
                allBaseInfo[4],
                cameraAlerts
            ).await()
        )
        if (cameras.isNotEmpty()) result.addAll(saveCamerasByShortData(cameras).await())
        if (meters.isNotEmpty()) result.addAll(saveMeters(oldValues[8], allBaseInfo[6], meters).await())

        // Every save has already been awaited, so the result is wrapped in an already-completed
        // deferred.
        return CompletableDeferred(result)
    }
}
