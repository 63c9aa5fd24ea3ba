package com.jalraren.android.repository.cache

import android.content.ContentResolver
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(private val contentResolver: ContentResolver) : CacheRepository {

    companion object

    // Reads every cached Emerson thermostat and fills in its group name and commodities.
    override suspend fun getThEmersonDevices(): Deferred<List<ThermostatEmerson>> {
        // The returned Deferred is always completed before this function returns, so a caller's
        // await does not suspend on it.
        val deferred = CompletableDeferred<List<ThermostatEmerson>>()
        val emersonList = mutableListOf<ThermostatEmerson>()
        val query = contentResolver
            .query(
                DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION,
                null, null, null
            )

        // A null cursor from the resolver yields an empty list rather than an error.
        query?.let {
            // moveToFirst is false on an empty cursor, which skips the loop and completes with an
            // empty list.
            if (it.moveToFirst()) {
                do {
                    val emerson = ThermostatEmerson.fromCursor(it)
                    // Both lookups are awaited in turn for each row, so rows are filled one at a
                    // time in cursor order.
                    emerson.groupName = getDevicePath(emerson.parent).await()
                    emerson.commodities = getCommodity(emerson.id).await()
                    emersonList.add(emerson)
                } while (it.moveToNext())
            }

            it.close()

            deferred.complete(emersonList)

            return deferred
        } ?: return deferred.apply {
            complete(emersonList)
        }
    }

    // Same as getThEmersonDevices, limited to thermostats under the given parent.
    override suspend fun getThEmersonDevicesByParentId(parentId: Int): Deferred<List<ThermostatEmerson>> {
        val deferred = CompletableDeferred<List<ThermostatEmerson>>()
        val emersonList = mutableListOf<ThermostatEmerson>()
        val query = contentResolver
            .query(
                DBThermostatEmersonEntity.URI,
                DBThermostatEmersonEntity.PROJECTION,
                "parent = ?",
                arrayOf(parentId.toString()),
                null
            )

        query?.let {
            if (it.moveToFirst()) {
                do {
                    val emerson = ThermostatEmerson.fromCursor(it)
                    emerson.groupName = getDevicePath(emerson.parent).await()
                    emerson.commodities = getCommodity(emerson.id).await()
                    emersonList.add(emerson)
                } while (it.moveToNext())
            }

            it.close()

            deferred.complete(emersonList)

            return deferred
        } ?: return deferred.apply {
            complete(emersonList)
        }
    }

}
