package com.jalraren.android.repository.cache

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.OperationApplicationException
import android.os.RemoteException
import com.google.gson.Gson
import com.jalraren.android.data.api.entity.device.ApiSkySnapCtEntity
import com.jalraren.android.data.db.entity.DBCameraEntity
import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class CacheRepositoryImpl constructor(
    private val contentResolver: ContentResolver,
    private val gson: Gson
) : CacheRepository {

    private fun prepareCt(deviceId: Int?, ct: ApiSkySnapCtEntity): ContentValues {
        val cv = ContentValues()
        writeValueOrNull(cv, "deviceId", deviceId)
        writeValueOrNull(cv, "id", ct.id)
        writeValueOrNull(cv, "rating", ct.rating)
        writeValueOrNull(cv, "voltage", ct.voltage)
        writeValueOrNull(cv, "current", ct.current)
        writeValueOrNull(cv, "power_factor", ct.powerFactor)
        // The power column keeps only the real part, and a missing power writes an explicit null.
        if (ct.power != null) {
            writeValueOrNull(cv, "power", ct.power.real)
        } else {
            cv.putNull("power")
        }
        return cv
    }

    private fun prepareSensor(deviceId: Int?, id: String?, data: Float?, units: String?, type: String?): ContentValues {
        val cv                                  = ContentValues()
        writeValueOrNull(cv, "deviceId", deviceId)
        writeValueOrNull(cv, "id", id)
        writeValueOrNull(cv, "data", data)
        writeValueOrNull(cv, "units", units)
        writeValueOrNull(cv, "type", type)
        return cv
    }

    override suspend fun getCamera(id: Int): Deferred<Camera?> {
        // This yields null both when the query returns no cursor and when no row matches.
        val camera                              = contentResolver.query(DBCameraEntity.URI, null, "id = ?", arrayOf(id.toString()), null)?.let { cursor ->
            if (cursor.moveToFirst()) {
                Camera.fromCursor(cursor, gson).let {
                    // The cursor is closed before the suspending await, so it is never held open
                    // across a suspension. Only the first matching row is read.
                    cursor.close()
                    it.groupName               = getDevicePath(it.parent).await()
                    it
                }
            } else {
                cursor.close()
                null
            }
        }
        return CompletableDeferred(camera)
    }

    override suspend fun getCameraDevices(): Deferred<List<Camera>> {
        val devices                             = arrayListOf<Camera>()
        // A null cursor or no rows gives an empty list.
        val cursor                              = contentResolver.query(DBCameraEntity.URI, DBCameraEntity.PROJECTION, null, null, null)
        var device: Camera?
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    device                      = Camera.fromCursor(cursor, gson)
                    // Each row awaits its group path while the cursor stays open.
                    device.groupName            = getDevicePath(device.parent).await()
                    devices                     += device
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return CompletableDeferred(devices)
    }

    override suspend fun getCameraDevicesByParentId(parentId: Int): Deferred<List<Camera>> {
        val devices                             = arrayListOf<Camera>()
        // This works like getCameraDevices, but only for rows whose parent equals parentId.
        val cursor                              = contentResolver.query(DBCameraEntity.URI, DBCameraEntity.PROJECTION, "parent = ?", arrayOf(parentId.toString()), null)
        var device: Camera?
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    device                      = Camera.fromCursor(cursor, gson)
                    device.groupName            = getDevicePath(device.parent).await()
                    devices                     += device
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return CompletableDeferred(devices)
    }

    /**
     * This only builds insert operations, and nothing is written until the caller applies them.
     * Entries whose id is -1 are skipped. Every other list in baseInfo is read at the same index,
     * so each must be at least as long as ids.
     */
    override fun saveCamerasByShortData(baseInfo: IdsUtils.BaseInfo): Deferred<ArrayList<ContentProviderOperation>> {
        val operationsList = arrayListOf<ContentProviderOperation>()
        for (i in baseInfo.ids.indices) {
            if (baseInfo.ids[i] != -1) {
                val cv = prepareCamera(
                    baseInfo.types[i],
                    baseInfo.groups[i],
                    baseInfo.names[i],
                    baseInfo.urls[i],
                    baseInfo.models[i],
                    baseInfo.auths[i],
                    baseInfo.deviceAuths[i]
                )
                cv.put("id", baseInfo.ids[i])
                operationsList += ContentProviderOperation.newInsert(DBCameraEntity.URI)
                    .withValues(cv)
                    .build()
            }
        }
        // The Deferred is already complete, so awaiting it never suspends.
        return CompletableDeferred(operationsList)
    }

    override fun saveCamera(camera: Camera) {
        contentResolver.insert(DBCameraEntity.URI, prepareCamera(
            camera.deviceType,
            camera.parent,
            camera.name,
            camera.url,
            camera.model,
            camera.auth,
            camera.deviceAuth
        ).apply {
            put("id", camera.id)
        })
    }

    // Replaces all cached cameras with the ones in baseInfo.
    override suspend fun rewriteCamerasByShortData(baseInfo: IdsUtils.BaseInfo) {
        // The delete runs outside the batch, so if applyBatch throws, the error is only printed
        // and the table is left with no cameras.
        contentResolver.delete(DBCameraEntity.URI, null, null)
        try {
            contentResolver.applyBatch(
                "com.jalraren.android.SCNContentProvider",
                saveCamerasByShortData(baseInfo).await()
            )
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * ids and presets are paired by index. If presets is shorter than ids, this throws while
     * building, before anything is applied. An id with no matching row updates nothing.
     */
    override fun updateCamerasPresets(ids: List<Int>, presets: List<String>) {
        val operationsList = arrayListOf<ContentProviderOperation>()
        for (i in ids.indices) {
            operationsList
            .add(
                ContentProviderOperation
                .newUpdate(DBCameraEntity.URI)
                .withSelection("id = ?", arrayOf(ids[i].toString()))
                .withValue("presets", presets[i])
                .build()
            )
        }
        // All updates go in one batch. A RemoteException or OperationApplicationException is
        // printed and not rethrown.
        try {
            contentResolver.applyBatch(
                "com.jalraren.android.SCNContentProvider",
                operationsList
            )
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * The id column is not set here, so callers add it before inserting.
     */
    private fun prepareCamera(
        type: Int,
        parent: Int,
        name: String,
        url: String,
        model: String,
        auth: String,
        deviceAuth: String
    ): ContentValues {
        val cv = ContentValues()
        // type and parent are non-null Ints and are put directly.
        cv.put("type", type)
        cv.put("parent", parent)
        writeValueOrNull(cv, "name", name)
        writeValueOrNull(cv, "url", url)
        writeValueOrNull(cv, "model", model)
        writeValueOrNull(cv, "auth", auth)
        writeValueOrNull(cv, "deviceAuth", deviceAuth)
        return cv
    }


    companion object
}
