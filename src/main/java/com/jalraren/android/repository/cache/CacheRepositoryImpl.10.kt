package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    companion object

    // Builds the PTAC thermostats under a parent, filled with their group names and commodities.
    override suspend fun getThPtacDevicesByParentId(parentId: Int): Deferred<List<ThermostatPtac>> {
        val devices = mutableListOf<ThermostatPtac>()
        // A null cursor from the provider gives an empty, already-completed list instead of an
        // error.
        val cursor = contentResolver.query(
            DBThermostatPtacEntity.URI,
            DBThermostatPtacEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        ) ?: return CompletableDeferred(devices)

        // moveToFirst is false for an empty result, so the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatPtac.fromCursor(cursor)
                // Each row waits for its group path and commodities before the cursor advances, so
                // lookups run one at a time while the cursor stays open.
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The list is fully built before returning, so the Deferred is already complete and
        // awaiting it never suspends.
        return CompletableDeferred(devices)
    }

    override suspend fun getThMitsubishiDevices(): Deferred<List<ThermostatMitsubishi>> {
        val devices = mutableListOf<ThermostatMitsubishi>()
        // With no selection, every Mitsubishi thermostat is returned whatever its parent.
        val cursor = contentResolver.query(
            DBThermostatMitsubishiEntity.URI,
            DBThermostatMitsubishiEntity.PROJECTION,
            null,
            null,
            null
        ) ?: return CompletableDeferred(devices)

        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatMitsubishi.fromCursor(cursor)
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return CompletableDeferred(devices)
    }

        override suspend fun getThMitsubishiDevicesByParentId(parentId: Int): Deferred<List<ThermostatMitsubishi>> {
            val devices = mutableListOf<ThermostatMitsubishi>()
            // parentId is passed as a string argument to the "parent = ?" placeholder.
            val cursor = contentResolver.query(
                DBThermostatMitsubishiEntity.URI,
                DBThermostatMitsubishiEntity.PROJECTION,
                "parent = ?",
                arrayOf(parentId.toString()),
                null
            ) ?: return CompletableDeferred(devices)

        if (cursor.moveToFirst()) {
            do {
                val device = ThermostatMitsubishi.fromCursor(cursor)
                device.groupName = getDevicePath(device.parent).await()
                device.commodities = getCommodity(device.id).await()
                devices.add(device)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return CompletableDeferred(devices)
    }

}
