/*
 * Implements the meter contract by passing every call straight to the injected CacheRepository,
 * with all but one call moved onto the IO dispatcher through withContext. Read methods return the
 * repository's Deferred without awaiting it, so the stored value is only obtained when the caller
 * awaits.
 */
package com.jalraren.android.domain.interactor.db.devices.meter

import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.domain.entity.device.EagleMeter
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBMeterUseCaseImpl @Inject constructor(private val cacheRepository: CacheRepository) : DBMeterUseCase {
    /**
     * withContext covers only getting the Deferred from the repository; the later await happens in
     * the caller's own context.
     */
    override suspend fun getEagleMeter(id: Int): Deferred<EagleMeter?> = withContext(Dispatchers.IO) {
        cacheRepository.getEagleMeter(id)
    }

    override suspend fun getMeterEagleDevices(): Deferred<List<EagleMeter>> = withContext(Dispatchers.IO) {
        cacheRepository.getMeterEagleDevices()
    }

    override suspend fun getMeterEagleDevicesByParentId(parentId: Int): Deferred<List<EagleMeter>> = withContext(Dispatchers.IO) {
        cacheRepository.getMeterEagleDevicesByParentId(parentId)
    }

    override suspend fun saveMeter(eagleMeter: EagleMeter) = withContext(Dispatchers.IO) {
        cacheRepository.saveMeter(eagleMeter)
    }

    /**
     * baseInfo and the API entity list are passed on unchanged, so any mapping to stored meters
     * happens inside the repository.
     */
    override suspend fun rewriteMeters(baseInfo: IdsUtils.BaseInfo, meterEntities: List<ApiMeterEntity>) = withContext(Dispatchers.IO) {
        cacheRepository.rewriteMeters(baseInfo, meterEntities)
    }

    /**
     * There is no withContext here, unlike the other methods, so this repository call runs on
     * whatever dispatcher the caller is using.
     */
    override suspend fun rewriteMetersByShortData(baseInfo: IdsUtils.BaseInfo) {
        cacheRepository.rewriteMetersByShortData(baseInfo)
    }

    override suspend fun updateMeters(id: Int, meterEntity: ApiMeterEntity) = withContext(Dispatchers.IO) {
        cacheRepository.updateMeters(id, meterEntity)
    }

}
