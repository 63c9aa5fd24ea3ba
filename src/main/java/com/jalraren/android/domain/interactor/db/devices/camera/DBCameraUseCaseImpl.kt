/*
 * Implements the camera database use case by forwarding each call unchanged to the cache
 * repository inside withContext(Dispatchers.IO). The lookup methods hand back the repository's
 * Deferred without awaiting it, so only the creation of that Deferred happens on the IO dispatcher
 * here, and awaiting it is left to the caller.
 */
package com.jalraren.android.domain.interactor.db.devices.camera

import com.jalraren.android.domain.entity.device.Camera
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBCameraUseCaseImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : DBCameraUseCase {
    override suspend fun getCamera(id: Int) =
        withContext(Dispatchers.IO) {
            cacheRepository.getCamera(id)
        }

    override suspend fun getCameraDevices(): Deferred<List<Camera>> =
        withContext(Dispatchers.IO) {
            cacheRepository.getCameraDevices()
        }

    override suspend fun getCameraDevicesByParentId(parentId: Int) =
        withContext(Dispatchers.IO) {
            cacheRepository.getCameraDevicesByParentId(parentId)
        }

    /**
     * The write methods use expression bodies, so each one's result type is inferred from the
     * repository call that withContext returns.
     */
    override suspend fun saveCamera(camera: Camera) =
        withContext(Dispatchers.IO) {
            cacheRepository.saveCamera(camera)
        }

    override suspend fun rewriteCamerasByShortData(baseInfo: IdsUtils.BaseInfo) =
        withContext(Dispatchers.IO) {
            cacheRepository.rewriteCamerasByShortData(baseInfo)
        }

    override suspend fun updateCamerasPresets(ids: List<Int>, presets: List<String?>) =
        withContext(Dispatchers.IO) {
            cacheRepository.updateCamerasPresets(ids, presets)
        }
}
