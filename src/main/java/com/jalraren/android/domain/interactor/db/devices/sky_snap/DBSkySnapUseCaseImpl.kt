/*
 * Implements the sky snap use case by handing each call unchanged to CacheRepository inside
 * withContext(Dispatchers.IO), so repository work runs on the IO pool rather than on the caller's
 * dispatcher. Reads pass the repository's Deferred straight back, and writes finish before the
 * caller resumes.
 */
package com.jalraren.android.domain.interactor.db.devices.sky_snap

import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBSkySnapUseCaseImpl @Inject constructor(
        private val cacheRepository: CacheRepository
) : DBSkySnapUseCase {
    /**
     * The return type is inferred from the withContext block, so this override compiles only while
     * the repository method yields a Deferred<NewSkySnap?> or a subtype.
     */
    override suspend fun getNewSkySnap(id: Int) = withContext(Dispatchers.IO) {
        cacheRepository.getNewSkySnap(id)
    }

    override suspend fun getNewSkySnapDevices() = withContext(Dispatchers.IO) {
        cacheRepository.getNewSkySnapDevices()
    }

    override suspend fun getNewSkySnapDevicesByParentId(parentId: Int) = withContext(Dispatchers.IO) {
        cacheRepository.getNewSkySnapDevicesByParentId(parentId)
    }

    override suspend fun getSkySnapsNewCtList(snapId: Int) = withContext(Dispatchers.IO) {
        cacheRepository.getSkySnapsNewCtList(snapId)
    }

    override suspend fun getSkySnapsSensors(snapId: Int) = withContext(Dispatchers.IO) {
        cacheRepository.getSkySnapsSensors(snapId)
    }

    /**
     * Block bodies discard the withContext result, so the write methods return Unit whatever the
     * repository call returns.
     */
    override suspend fun rewriteSkySnaps(baseInfo: IdsUtils.BaseInfo, skySnaps: List<ApiSkySnapEntity>) {
        withContext(Dispatchers.IO) {
            cacheRepository.rewriteSkySnaps(baseInfo, skySnaps)
        }
    }

    override suspend fun rewriteSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo) {
        withContext(Dispatchers.IO) {
            cacheRepository.rewriteSkySnapsByShortData(baseInfo)
        }
    }

    override suspend fun updateSkySnap(id: Int, apiSkySnap: ApiSkySnapEntity) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateSkySnap(id, apiSkySnap)
        }
    }

    override suspend fun updateNewSkySnapIntField(id: Int, key: String, value: Int) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateNewSkySnapIntField(id, key, value)
        }
    }
}
