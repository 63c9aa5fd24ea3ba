package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    companion object

    override suspend fun getThCtDevices(): Deferred<List<ThermostatCt>> {
        val thCtList = mutableListOf<ThermostatCt>()
        // A null cursor gives an already completed, empty list instead of an error.
        val cursor = contentResolver.query(
            DBThermostatCtEntity.URI,
            DBThermostatCtEntity.PROJECTION,
            null, null, null
        ) ?: return CompletableDeferred(thCtList)

        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatCt.fromCursor(cursor)

                // Each group path is awaited before the next row is read, so lookups run one at a
                // time and the list keeps cursor order.
                thermostat.groupName = getDevicePath(thermostat.parent).await()

                thCtList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            // All work finishes before returning, so the deferred is already complete and a
            // caller's await does not suspend.
            CompletableDeferred(thCtList)
        } else {
            // An empty cursor is still closed and gives an empty list.
            cursor.close()
            CompletableDeferred(thCtList)
        }
    }

    override suspend fun getThCtDevicesByParentId(parentId: Int): Deferred<List<ThermostatCt>> {
        val thCtList = mutableListOf<ThermostatCt>()

        val cursor = contentResolver.query(
            DBThermostatCtEntity.URI,
            DBThermostatCtEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        ) ?: return CompletableDeferred(thCtList)

        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatCt.fromCursor(cursor)

                thermostat.groupName = getDevicePath(thermostat.parent).await()

                thCtList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            CompletableDeferred(thCtList)
        } else {
            cursor.close()
            CompletableDeferred(thCtList)
        }
    }

    override suspend fun getThPtacDevices(): Deferred<List<ThermostatPtac>> {
        val thPtacList = mutableListOf<ThermostatPtac>()
        val cursor = contentResolver.query(
            DBThermostatPtacEntity.URI,
            DBThermostatPtacEntity.PROJECTION,
            null, null, null
        ) ?: return CompletableDeferred(thPtacList)

        return if (cursor.moveToFirst()) {
            do {
                val thermostat = ThermostatPtac.fromCursor(cursor)

                thermostat.groupName = getDevicePath(thermostat.parent).await()
                // Commodities are looked up by the thermostat's own id, while the group path uses
                // its parent.
                thermostat.commodities = getCommodity(thermostat.id).await()

                thPtacList.add(thermostat)
            } while (cursor.moveToNext())

            cursor.close()
            CompletableDeferred(thPtacList)
        } else {
            cursor.close()
            CompletableDeferred(thPtacList)
        }
    }
}
