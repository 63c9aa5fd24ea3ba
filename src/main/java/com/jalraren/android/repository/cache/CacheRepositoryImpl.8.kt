package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Every getter returns an already completed Deferred: all the work, including the awaited lookups,
 * finishes before it returns, so a caller's await returns at once.
 */
class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    companion object

    // Each thermostat getter resolves the device's group path from its parent;
    // all but the CT type also attach the device's commodities.
    override suspend fun getThermostatCt(id: Int): Deferred<ThermostatCt?> {
        // The id is bound as a selection argument rather than spliced into the selection; a null
        // cursor from the resolver ends in a completed null result.
        return contentResolver.query(
                DBThermostatCtEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            // An empty result (no row with this id) still needs the cursor closed before returning
            // null.
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatCt?>(null)
            }
            // Only the first matching row is read.
            val entity = ThermostatCt.fromCursor(this)
            // The cursor is closed before the suspending path lookup so it is not held open while
            // this coroutine waits.
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            return@run CompletableDeferred<ThermostatCt?>(entity)
        } ?: return CompletableDeferred(null)
    }

    override suspend fun getThermostatPtac(id: Int): Deferred<ThermostatPtac?> {
        return contentResolver.query(
                DBThermostatPtacEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatPtac?>(null)
            }
            val entity = ThermostatPtac.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            // Commodities are looked up by the requested id, not read from the entity.
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatPtac?>(entity)
        } ?: return CompletableDeferred(null)
    }

    override suspend fun getThermostatEmerson(id: Int): Deferred<ThermostatEmerson?> {
        return contentResolver.query(
                DBThermostatEmersonEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatEmerson?>(null)
            }
            val entity = ThermostatEmerson.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatEmerson?>(entity)
        } ?: return CompletableDeferred(null)
    }

    override suspend fun getThermostatMitsubishi(id: Int): Deferred<ThermostatMitsubishi?> {
        return contentResolver.query(
                DBThermostatMitsubishiEntity.URI,
                null,
                "id = ?",
                arrayOf(id.toString()),
                null
        )?.run {
            if (!moveToFirst()) {
                close()
                return@run CompletableDeferred<ThermostatMitsubishi?>(null)
            }
            val entity = ThermostatMitsubishi.fromCursor(this)
            close()
            val path = getDevicePath(entity.parent).await()
            entity.groupName = path
            entity.commodities = getCommodity(id).await()
            return@run CompletableDeferred<ThermostatMitsubishi?>(entity)
        } ?: return CompletableDeferred(null)
    }

}
