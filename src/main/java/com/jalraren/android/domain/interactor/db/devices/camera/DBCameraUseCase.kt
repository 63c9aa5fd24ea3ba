/*
 * Declares the database operations on cameras: lookups by id, by parent id or of all cameras,
 * which return Deferred results, and writes that save, rewrite or update presets.
 */
package com.jalraren.android.domain.interactor.db.devices.camera

import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.util.IdsUtils

import kotlinx.coroutines.Deferred

interface DBCameraUseCase {
    suspend fun getCamera(id: Int): Deferred<Camera?>

    suspend fun getCameraDevices(): Deferred<List<Camera>>

    suspend fun getCameraDevicesByParentId(parentId: Int): Deferred<List<Camera>>

    suspend fun saveCamera(camera: Camera)

    suspend fun rewriteCamerasByShortData(baseInfo: IdsUtils.BaseInfo)

    suspend fun updateCamerasPresets(ids: List<Int>, presets: List<String?>)
}
