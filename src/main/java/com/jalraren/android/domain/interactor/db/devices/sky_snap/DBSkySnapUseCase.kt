/*
 * Declares the contract for reading and writing cached sky snap data: lookups by id, by parent id
 * or across all devices, CT entries and sensors per snap, and whole-set rewrites plus
 * single-record updates. Read methods suspend yet return Deferred values, so a caller suspends for
 * the call and then awaits the result.
 */
package com.jalraren.android.domain.interactor.db.devices.sky_snap

import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.domain.entity.device.sky_snap.NewCt
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap
import com.jalraren.android.domain.entity.device.sky_snap.Sensor
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBSkySnapUseCase {
    suspend fun getNewSkySnap(id: Int): Deferred<NewSkySnap?>
    suspend fun getNewSkySnapDevices(): Deferred<List<NewSkySnap>>
    suspend fun getNewSkySnapDevicesByParentId(parentId: Int): Deferred<List<NewSkySnap>>
    suspend fun getSkySnapsNewCtList(snapId: Int): Deferred<List<NewCt>>
    suspend fun getSkySnapsSensors(snapId: Int): Deferred<List<Sensor>>
    suspend fun rewriteSkySnaps(baseInfo: IdsUtils.BaseInfo, skySnaps: List<ApiSkySnapEntity>)
    suspend fun rewriteSkySnapsByShortData(baseInfo: IdsUtils.BaseInfo)
    suspend fun updateSkySnap(id: Int, apiSkySnap: ApiSkySnapEntity)
    suspend fun updateNewSkySnapIntField(id: Int, key: String, value: Int)
}
