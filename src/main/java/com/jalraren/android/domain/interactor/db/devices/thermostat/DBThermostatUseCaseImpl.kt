/*
 * Wraps a CacheRepository so that thermostat reads and writes run on the IO dispatcher, exposing
 * them through DBThermostatUseCase. Every method does the same thing: it switches to
 * Dispatchers.IO with withContext, calls the repository method of the same name with its arguments
 * unchanged, and hands back that result. Read methods return the repository's Deferred, so callers
 * get the value by awaiting it, while write methods suspend until the repository call returns. The
 * injected repository is the only state, and no method adds validation, caching or error handling,
 * so any exception from the repository reaches the caller.
 */
package com.jalraren.android.domain.interactor.db.devices.thermostat

import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.util.IdsUtils

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DBThermostatUseCaseImpl @Inject constructor(
    private val cacheRepository: CacheRepository
) : DBThermostatUseCase {

    /**
     * withContext returns as soon as the repository hands back its Deferred, so only that call
     * runs here on Dispatchers.IO. The dispatcher that runs the deferred work is set by whoever
     * created it, and the caller must await it to get the list.
     */
    override suspend fun getThermostatDevices(): Deferred<List<Device>> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatDevices() }

    /**
     * Works like the unfiltered getter but passes parentId straight through, so any filtering by
     * parent happens in the repository.
     */
    override suspend fun getThermostatDevicesByParentId(parentId: Int): Deferred<List<Device>> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatDevicesByParentId(parentId) }

    /**
     * The single-device getters yield a nullable model, so code that awaits the Deferred has to
     * handle null.
     */
    override suspend fun getThermostatCt(id: Int): Deferred<ThermostatCt?> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatCt(id) }

    override suspend fun getThermostatPtac(id: Int): Deferred<ThermostatPtac?> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatPtac(id) }

    override suspend fun getThermostatEmerson(id: Int): Deferred<ThermostatEmerson?> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatEmerson(id) }

    override suspend fun getThermostatMitsubishi(id: Int): Deferred<ThermostatMitsubishi?> =
        withContext(Dispatchers.IO) { cacheRepository.getThermostatMitsubishi(id) }

    /**
     * The typed list getters return the concrete model class instead of the general Device list,
     * so callers need no casts.
     */
    override suspend fun getThCtDevices(): Deferred<List<ThermostatCt>> =
        withContext(Dispatchers.IO) { cacheRepository.getThCtDevices() }

    override suspend fun getThCtDevicesByParentId(parentId: Int): Deferred<List<ThermostatCt>> =
        withContext(Dispatchers.IO) { cacheRepository.getThCtDevicesByParentId(parentId) }

    override suspend fun getThPtacDevices(): Deferred<List<ThermostatPtac>> =
        withContext(Dispatchers.IO) { cacheRepository.getThPtacDevices() }

    override suspend fun getThPtacDevicesByParentId(parentId: Int): Deferred<List<ThermostatPtac>> =
        withContext(Dispatchers.IO) { cacheRepository.getThPtacDevicesByParentId(parentId) }

    override suspend fun getThMitsubishiDevices(): Deferred<List<ThermostatMitsubishi>> =
        withContext(Dispatchers.IO) { cacheRepository.getThMitsubishiDevices() }

    override suspend fun getThMitsubishiDevicesByParentId(parentId: Int): Deferred<List<ThermostatMitsubishi>> =
        withContext(Dispatchers.IO) { cacheRepository.getThMitsubishiDevicesByParentId(parentId) }

    override suspend fun getThEmersonDevices(): Deferred<List<ThermostatEmerson>> =
        withContext(Dispatchers.IO) { cacheRepository.getThEmersonDevices() }

    override suspend fun getThEmersonDevicesByParentId(parentId: Int): Deferred<List<ThermostatEmerson>> =
        withContext(Dispatchers.IO) { cacheRepository.getThEmersonDevicesByParentId(parentId) }

    /**
     * Passes the base info and the full API entity list to the repository in one call, then
     * suspends on Dispatchers.IO until the repository returns; nothing is returned.
     */
    override suspend fun rewriteThermostats(
        baseInfo: IdsUtils.BaseInfo,
        thermostats: List<ApiThermostatEntity>
    ) {
        withContext(Dispatchers.IO) { cacheRepository.rewriteThermostats(baseInfo, thermostats) }
    }

    /**
     * Takes only the base info, with no entity list, and leaves the whole rewrite to the
     * repository.
     */
    override suspend fun rewriteThermostatsByShortData(baseInfo: IdsUtils.BaseInfo) {
        withContext(Dispatchers.IO) { cacheRepository.rewriteThermostatsByShortData(baseInfo) }
    }

    /**
     * Hands a single API entity and its id to the repository, without checking the id against the
     * entity here.
     */
    override suspend fun updateThermostat(id: Int, apiThermostat: ApiThermostatEntity) {
        withContext(Dispatchers.IO) { cacheRepository.updateThermostat(id, apiThermostat) }
    }

    /**
     * The field-update methods form a grid of model type by value type, and each forwards the ids,
     * key, value and modificationKey unchanged. For example, ids [3, 7] with an Int value of 22
     * reach updateThermostatCtIntFields exactly as given, and an empty ids array is passed on, not
     * skipped.
     */
    override suspend fun updateThermostatCtIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        modificationKey: String
    ) {
        // Unlike the getters, these wrappers discard whatever the repository call returns and
        // complete as Unit once it ends.
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatCtIntFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * Float counterpart of the Ct update, whose value reaches the repository with no rounding or
     * conversion.
     */
    override suspend fun updateThermostatCtFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatCtFloatFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * String counterpart, which passes the text value on as given.
     */
    override suspend fun updateThermostatCtStringFields(
        ids: IntArray,
        key: String,
        value: String,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatCtStringFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * The PTAC variants mirror the Ct ones and differ only in which repository method receives the
     * arguments.
     */
    override suspend fun updateThermostatPtacIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatPtacIntFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    override suspend fun updateThermostatPtacFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatPtacFloatFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    override suspend fun updateThermostatPtacStringFields(
        ids: IntArray,
        key: String,
        value: String,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatPtacStringFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * The Mitsubishi variants follow the same pattern, each with its own repository method per
     * value type.
     */
    override suspend fun updateThermostatMitsubishiIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatMitsubishiIntFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    override suspend fun updateThermostatMitsubishiFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatMitsubishiFloatFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    override suspend fun updateThermostatMitsubishiStringFields(
        ids: IntArray,
        key: String,
        value: String,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatMitsubishiStringFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * This class has Int and Float update wrappers for Emerson but no String one, so a String
     * field of that model cannot be updated through this class.
     */
    override suspend fun updateThermostatEmersonIntFields(
        ids: IntArray,
        key: String,
        value: Int,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatEmersonIntFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }

    /**
     * As with the other wrappers, this one runs the repository call on Dispatchers.IO and lets any
     * exception propagate to the caller.
     */
    override suspend fun updateThermostatEmersonFloatFields(
        ids: IntArray,
        key: String,
        value: Float,
        modificationKey: String
    ) {
        withContext(Dispatchers.IO) {
            cacheRepository.updateThermostatEmersonFloatFields(
                ids,
                key,
                value,
                modificationKey
            )
        }
    }
}
