package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.DBEVChargerEntity
import com.jalraren.android.domain.entity.device.EVCharger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver): CacheRepository{
    companion object

    override suspend fun getEVCharger(id: Int): Deferred<EVCharger?> {
        var charger : EVCharger? = null
        val selection = "id = ?"
        val selectionArgs = arrayOf(id.toString())
        contentResolver.query(DBEVChargerEntity.URI, null, selection, selectionArgs, null)?.let {
            // Only the first matching row is read, and any further rows with the same id are
            // ignored.
            if (it.moveToFirst()) {
                charger = EVCharger.fromCursor(it)
                charger?.let { charger ->
                    charger.groupName = getDevicePath(charger.parent).await()
                    charger.commodities = getCommodity(id).await()
                    // The commodity with code 0 carries the charger's power; -1 means no reading
                    for (commodity in charger.commodities) {
                        if (commodity.code == 0) {
                            // The loop does not stop at the first match, so if several commodities
                            // have code 0, the last one sets the power.
                            charger.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                }
            }
            it.close()
        }
        // Both lookups are awaited before this point, so the returned Deferred is already
        // complete. It holds null when the query gives no cursor or no row matches.
        return CompletableDeferred(charger)
    }

    override suspend fun getEVChargerDevices(): Deferred<MutableList<EVCharger>> {
        val devices = mutableListOf<EVCharger>()
        contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, null, null, null)?.let {
            // An empty cursor skips the do-while and leaves the list empty.
            if (it.moveToFirst()){
                do{
                   val device = EVCharger.fromCursor(it)
                    // Each row awaits its path and commodity lookups in turn, so the time taken
                    // grows with the number of chargers.
                    device.groupName = getDevicePath(device.parent).await()
                    device.commodities = getCommodity(device.id).await()
                    for (commodity in device.commodities) {
                        if (commodity.code == 0) {
                            device.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                    devices.add(device)
                }while(it.moveToNext())
            }
            it.close()
        }
        return CompletableDeferred(devices)
    }

    override suspend fun getEVChargerDevicesByParentId(parentId: Int): Deferred<MutableList<EVCharger>> {
        val devices = mutableListOf<EVCharger>()
        val selection = "parent = ?"
        // The parent id goes in as a selection argument, not as part of the SQL text.
        val selectionArgs = arrayOf(parentId.toString())
        contentResolver.query(DBEVChargerEntity.URI, DBEVChargerEntity.PROJECTION, selection, selectionArgs, null)?.let {
            if (it.moveToFirst()){
                do{
                    val device = EVCharger.fromCursor(it)
                    device.groupName = getDevicePath(device.parent).await()
                    device.commodities = getCommodity(device.id).await()
                    for (commodity in device.commodities) {
                        if (commodity.code == 0) {
                            device.power = if (commodity.instantaneous == -1.0F) 0.0F else commodity.instantaneous
                        }
                    }
                    devices.add(device)
                }while(it.moveToNext())
            }
            it.close()
        }
        return CompletableDeferred(devices)
    }

}
