package com.jalraren.android.repository.cache

import android.content.ContentResolver
import android.database.Cursor
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl(
    private val contentResolver: ContentResolver
) : CacheRepository {

    override suspend fun getNewSkySnap(id: Int): Deferred<NewSkySnap?> {
        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            null,
            "id = ?",
            arrayOf(id.toString()),
            null
        )

        // A null cursor and a query with no rows are handled alike. Both give a completed null
        // result, and the cursor is closed first if there is one.
        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            // The result is already complete when returned; all work happens inside this suspend
            // call.
            return CompletableDeferred(null)
        }

        // The row is fully read into the snap before the cursor is closed, so the lookups below
        // run without it.
        val skySnap = NewSkySnap.fromCursor(cursor)
        cursor.close()

        // CTs and sensors are looked up by the requested id
        skySnap.apply {
            groupName = getDevicePath(parent).await()
            cts = getSkySnapsNewCtList(id).await()
            sensors = getSkySnapsSensors(id).await()
        }
        return CompletableDeferred(skySnap)

    }

    override suspend fun getNewSkySnapDevices(): Deferred<List<NewSkySnap>> {

        val devices = mutableListOf<NewSkySnap>()

        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            null,
            null,
            null
        )

        // When nothing matches, an empty list is returned, never null.
        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            return CompletableDeferred(devices)
        }

        // do-while, because moveToFirst already sits on the first row. Calling moveToNext first
        // would skip it.
        do {
            val skySnap = NewSkySnap.fromCursor(cursor)

            // The three lookups are awaited one after another for each row, with the cursor still
            // open.
            skySnap.apply {
                groupName = getDevicePath(parent).await()
                cts = getSkySnapsNewCtList(id).await()
                sensors = getSkySnapsSensors(id).await()
            }

            devices.add(skySnap)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(devices)
    }

    override suspend fun getNewSkySnapDevicesByParentId(parentId: Int): Deferred<List<NewSkySnap>> {

        val devices = mutableListOf<NewSkySnap>()

        val cursor: Cursor? = contentResolver.query(
            DBNewSkySnapEntity.URI,
            DBNewSkySnapEntity.PROJECTION,
            "parent = ?",
            arrayOf(parentId.toString()),
            null
        )

        if (cursor == null || !cursor.moveToFirst()) {
            cursor?.close()
            return CompletableDeferred(devices)
        }

        do {
            val skySnap = NewSkySnap.fromCursor(cursor)

            skySnap.apply {
                groupName = getDevicePath(parent).await()
                cts = getSkySnapsNewCtList(id).await()
                sensors = getSkySnapsSensors(id).await()
            }

            devices.add(skySnap)
        } while (cursor.moveToNext())

        cursor.close()

        return CompletableDeferred(devices)
    }

    companion object

}
