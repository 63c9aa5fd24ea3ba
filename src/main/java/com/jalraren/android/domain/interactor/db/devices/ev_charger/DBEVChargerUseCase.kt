/*
 * Declares the suspend contract for locally stored EV chargers. Two rewrite calls take base info
 * and, optionally, a list of API entities. Three reads return Deferred results. Two updates change
 * one charger, or one int field across an array of ids.
 */
package com.jalraren.android.domain.interactor.db.devices.ev_charger

import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.domain.entity.device.EVCharger
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBEVChargerUseCase {
    suspend fun rewriteEVChargers(baseInfo: IdsUtils.BaseInfo, evChargers: List<ApiEVChargerEntity>)
    suspend fun rewriteEVChargersByShortData(baseInfo: IdsUtils.BaseInfo)
    suspend fun getEVChargerDevices(): Deferred<List<EVCharger>>
    /**
     * The Deferred may complete with null, so callers must handle a missing charger.
     */
    suspend fun getEVCharger(id: Int): Deferred<EVCharger?>
    suspend fun getEVChargerDevicesByParentId(parentId: Int): Deferred<List<EVCharger>>
    suspend fun updateEVCharger(id: Int, evCharger: ApiEVChargerEntity)
    suspend fun updateEVChargerIntFields(ids: IntArray, key: String, value: Int, lastModificationKey: String)

}
