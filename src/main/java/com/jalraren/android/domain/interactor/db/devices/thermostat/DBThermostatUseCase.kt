/*
 * Declares the coroutine contract for reading and writing stored thermostat records: two batch
 * rewrite operations driven by IdsUtils.BaseInfo (one also taking API entities), generic Device
 * lists, and per-model lists, parent-filtered lists and single lookups for PTAC, Mitsubishi, CT
 * and Emerson units. Every read is a suspend function that still returns a Deferred, so callers
 * must await it to get the value. Field updates take one key and value for a whole array of ids,
 * are split by value type, and carry a modification key.
 */
package com.jalraren.android.domain.interactor.db.devices.thermostat

import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.Deferred

interface DBThermostatUseCase {
    suspend fun rewriteThermostatsByShortData(baseInfo: IdsUtils.BaseInfo)

    /**
     * Typed as plain Device rather than a model-specific class, so callers that need model fields
     * must use the per-model getters below.
     */
    suspend fun getThermostatDevices(): Deferred<List<Device>>

    suspend fun getThermostatDevicesByParentId(parentId: Int): Deferred<List<Device>>

    suspend fun rewriteThermostats(baseInfo: IdsUtils.BaseInfo, thermostats: List<ApiThermostatEntity>)

    suspend fun getThPtacDevices(): Deferred<List<ThermostatPtac>>

    suspend fun getThPtacDevicesByParentId(parentId: Int): Deferred<List<ThermostatPtac>>

    /**
     * The result is nullable, so an id with no matching PTAC record can come back as null after
     * await.
     */
    suspend fun getThermostatPtac(id: Int): Deferred<ThermostatPtac?>

    suspend fun getThMitsubishiDevices(): Deferred<List<ThermostatMitsubishi>>

    suspend fun getThMitsubishiDevicesByParentId(parentId: Int): Deferred<List<ThermostatMitsubishi>>

    suspend fun getThermostatMitsubishi(id: Int): Deferred<ThermostatMitsubishi?>

    suspend fun getThCtDevices(): Deferred<List<ThermostatCt>>

    suspend fun getThCtDevicesByParentId(parentId: Int): Deferred<List<ThermostatCt>>

    suspend fun getThermostatCt(id: Int): Deferred<ThermostatCt?>

    suspend fun getThEmersonDevices(): Deferred<List<ThermostatEmerson>>

    suspend fun getThEmersonDevicesByParentId(parentId: Int): Deferred<List<ThermostatEmerson>>

    suspend fun getThermostatEmerson(id: Int): Deferred<ThermostatEmerson?>

    suspend fun updateThermostat(id: Int, apiThermostat: ApiThermostatEntity)

    /**
     * The Int, Float and String variants share one shape: a single key and value for the whole ids
     * array, plus a required modificationKey.
     */
    suspend fun updateThermostatPtacIntFields(ids: IntArray, key: String, value: Int, modificationKey: String)

    suspend fun updateThermostatPtacFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String)

    suspend fun updateThermostatCtIntFields(ids: IntArray, key: String, value: Int, modificationKey: String)

    suspend fun updateThermostatCtFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String)

    suspend fun updateThermostatCtStringFields(ids: IntArray, key: String, value: String, modificationKey: String)

    suspend fun updateThermostatPtacStringFields(ids: IntArray, key: String, value: String, modificationKey: String)

    /**
     * Emerson has only Int and Float variants, while PTAC, CT and Mitsubishi also have a String
     * variant.
     */
    suspend fun updateThermostatEmersonIntFields(ids: IntArray, key: String, value: Int, modificationKey: String)

    suspend fun updateThermostatEmersonFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String)

    suspend fun updateThermostatMitsubishiIntFields(ids: IntArray, key: String, value: Int, modificationKey: String)

    suspend fun updateThermostatMitsubishiStringFields(ids: IntArray, key: String, value: String, modificationKey: String)

    suspend fun updateThermostatMitsubishiFloatFields(ids: IntArray, key: String, value: Float, modificationKey: String)
}
