/*
 * Declares the cloud operations the app relies on: signing in, password recovery and registration,
 * reading the state of thermostats, sky snaps, meters, water heaters, pool pumps and EV chargers,
 * sending control commands, fetching graph data, adding, editing and deleting devices, groups,
 * meters and cameras, and managing schedules. Every method hands back a Deferred, so the caller
 * starts the work and later awaits the result. Methods marked suspend must also be called from a
 * coroutine before the Deferred is even available. Read calls take Lists, while the bulk control
 * commands and setUserOverride take Arrays and primitive arrays.
 */
package com.jalraren.android.repository.cloud

import com.jalraren.android.data.api.entity.ApiEditCameraResponseEntity
import com.jalraren.android.data.api.entity.ApiEditDeviceResponseEntity
import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.graph.ApiGraphEVCharger
import com.jalraren.android.data.api.entity.graph.ApiGraphMeterEagle
import com.jalraren.android.data.api.entity.graph.ApiGraphNewSnap
import com.jalraren.android.data.api.entity.graph.ApiGraphThCt
import com.jalraren.android.data.api.entity.graph.ApiGraphThEmerson
import com.jalraren.android.data.api.entity.graph.ApiGraphThPtac
import com.jalraren.android.data.api.entity.graph.ApiGraphWaterHeater
import com.jalraren.android.data.api.entity.login.ApiFullData
import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity
import com.jalraren.android.data.api.entity.login.ApiPassRecoveryEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.domain.enums.device.DeviceType
import java.util.SortedMap
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Cloud Repository interface
 */
interface CloudRepository {

    /**
     * Unlike the device calls below, takes a single email and password rather than lists of them.
     */
    fun login(email: String, password: String): Deferred<ApiLoginEntity>

    fun recoveryPassword(email: String): Deferred<ApiPassRecoveryEntity>

    fun registration(entity: ApiTestSignUpToEntity): Deferred<ApiTestSignUpFromEntity>

    /**
     * Suspends before returning the Deferred, so a coroutine is needed both to obtain it and to
     * await it; each field arrives as its own list instead of as one record per device.
     */
    suspend fun thermostatsData(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>):
            Deferred<List<ApiThermostatEntity>>

    suspend fun skySnapsData(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>):
            Deferred<List<ApiSkySnapEntity>>

    /**
     * Resolves to the same short meter type that updateMeter returns.
     */
    fun metersInfo(): Deferred<List<ApiMeterShortEntity>>

    /**
     * Takes only ids, with no email or password lists, unlike the other device data reads.
     */
    suspend fun metersData(ids: List<Int>): Deferred<List<ApiMeterEntity>>

    fun fullData(): Deferred<List<ApiFullData>>

    suspend fun waterHeatersData(emails: List<String>, passwords: List<String>, ids: List<Int>):
            Deferred<List<ApiWaterHeaterEntity>>

    suspend fun poolPumpsData(emails: List<String>, passwords: List<String>, ids: List<Int>):
            Deferred<List<ApiPoolPumpEntity>>

    suspend fun evChargersData(emails: List<String>, passwords: List<String>, ids: List<Int>):
            Deferred<List<ApiEVChargerEntity>>

    /**
     * A single state Int is sent with the whole array of ids, whereas setPoint takes arrays of
     * heats and cools.
     */
    fun powerLevel(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int):
            Deferred<ApiEmptyResponseEntity>

    fun loadShed(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int):
            Deferred<ApiEmptyResponseEntity>

    fun sendThermostatHold(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        hold: Int
    ): Deferred<ApiEmptyResponseEntity>

    /**
     * Heats and cools are FloatArrays sent together with a units String; offset below takes a
     * units String in the same way.
     */
    fun setPoint(
        emails: Array<String>,
        passwords: Array<String>,
        ids: IntArray,
        types: IntArray,
        heats: FloatArray,
        cools: FloatArray,
        units: String
    ): Deferred<ApiEmptyResponseEntity>

    fun thermostatMode(emails: Array<String>, passwords: Array<String>, ids: IntArray, mode: Int):
            Deferred<ApiEmptyResponseEntity>

    fun fanMode(emails: Array<String>, passwords: Array<String>, ids: IntArray, fanMode: Int):
            Deferred<ApiEmptyResponseEntity>

    fun offset(emails: Array<String>, passwords: Array<String>, ids: IntArray, offset: Float, units: String):
            Deferred<ApiEmptyResponseEntity>

    /**
     * Takes no arguments; unregisterEndpointArn below is its counterpart.
     */
    fun registerEndpointArn(): Deferred<ApiEmptyResponseEntity>

    fun unregisterEndpointArn(): Deferred<ApiEmptyResponseEntity>

    /**
     * Each graph call takes a date range as two Strings plus a grouping Int; most resolve to a
     * SortedMap keyed by String, while getNewSnapGraph yields a plain List and getMeterGraph a
     * List of such maps.
     */
    fun getThPtacGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<SortedMap<String, ApiGraphThPtac>>

    fun getThEmersonGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<SortedMap<String, ApiGraphThEmerson>>

    fun getThCtGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<SortedMap<String, ApiGraphThCt>>

    fun getNewSnapGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<List<ApiGraphNewSnap>>

    fun getMeterGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<List<SortedMap<String, ApiGraphMeterEagle>>>

    fun getEVChargerGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<SortedMap<String, ApiGraphEVCharger>>

    fun getWaterHeaterGraph(id: Int, fromDate: String, toDate: String, grouping: Int):
            Deferred<SortedMap<String, ApiGraphWaterHeater>>

    /**
     * Resolves to a Retrofit Response with no body, so success has to be judged from the response
     * status rather than from a returned entity; the other add, delete and register calls work the
     * same way.
     */
    fun addDevice(group: Int, type: Int, mac: String, name: String):
            Deferred<Response<Unit>>

    fun deleteDevice(id: Int, type: Int): Deferred<Response<Unit>>

    fun addGroup(id: Int, user: Int, type: Int, name: String, parent: Int, location: String):
            Deferred<Response<Unit>>

    fun regDevice(name: String, userId: Int, groupId: Int, mac: String, type: Int):
            Deferred<Response<Unit>>

    /**
     * Resolves to a nullable entity, so callers must handle null; getDevicesVersions below yields
     * a non-null list instead.
     */
    suspend fun getDeviceVersion(email: String, password: String, deviceId: Int, deviceType: Int):
            Deferred<ApiDeviceVersionEntity?>

    suspend fun getDevicesVersions(
        emails: List<String>,
        passwords: List<String>,
        ids: List<Int>,
        types: List<Int>
    ): Deferred<List<ApiDeviceVersionEntity>>

    /**
     * Takes only the MAC and resolves to an empty response entity.
     */
    fun checkMAC(mac: String): Deferred<ApiEmptyResponseEntity>

    /**
     * Unlike addDevice, resolves to an edit response entity rather than a bare Response.
     */
    suspend fun updateDevice(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String
    ): Deferred<ApiEditDeviceResponseEntity>

    /**
     * Takes the device fields plus mdl, mfg and url, the same extra fields addMeter takes.
     */
    suspend fun updateMeter(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String,
        mdl: String,
        mfg: String,
        url: String
    ): Deferred<ApiMeterShortEntity>

    fun addMeter(
        group: Int,
        type: Int,
        mac: String,
        name: String,
        mdl: String,
        mfg: String,
        url: String
    ): Deferred<Response<Unit>>

    fun addCamera(
        group: Int,
        name: String,
        auth: String,
        mfg: String,
        mdl: String,
        url: String
    ): Deferred<Response<Unit>>

    /**
     * Takes three separate lists of urls, auths and models and resolves to a list of Strings.
     */
    suspend fun getAllCameraPresets(
        urls: List<String>,
        auths: List<String>,
        models: List<String>
    ): Deferred<List<String>>

    suspend fun updateCamera(
        id: Int,
        group: Int,
        home: Int,
        name: String,
        auth: String,
        mfg: String,
        mdl: String,
        url: String
    ): Deferred<ApiEditCameraResponseEntity>

    /**
     * The movement is given as a CameraMoveType enum value rather than a raw Int.
     */
    fun cameraMove(url: String, auth: String, move: CameraMoveType):
            Deferred<Response<Unit>>

    fun cameraPreset(url: String, auth: String, presetNo: Int):
            Deferred<Response<Unit>>

    /**
     * deviceType carries the DeviceType annotation, while dataType is a plain Int; the same
     * pairing recurs in the schedule calls below.
     */
    fun sendDeviceSchedule(
        @DeviceType deviceType: Int,
        dataType: Int,
        id: Int,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>>

    /**
     * The only schedule call marked suspend, so it needs a coroutine before its Deferred can be
     * awaited.
     */
    suspend fun getSchedulesForType(
        id: Int,
        @DeviceType deviceType: Int,
        dataType: Int
    ): Deferred<List<BaseSchedule>>

    fun saveAsNewSchedule(
        id: Int,
        @DeviceType deviceType: Int,
        dataType: Int,
        scheduleName: String,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>>

    /**
     * Takes no id, unlike sendDeviceSchedule and saveAsNewSchedule.
     */
    fun sendScheduleChanges(
        @DeviceType deviceType: Int,
        dataType: Int,
        schedule: BaseSchedule
    ): Deferred<Response<Unit>>

    /**
     * Needs only the schedule id, with no device type.
     */
    fun deleteSchedule(id: Int): Deferred<Response<Unit>>

    /**
     * Addresses one device and one dimmer, not arrays; sendDeviceRelay follows the same shape.
     */
    fun sendDeviceDimmer(deviceId: Int, dimmerId: Int, dimmerValue: Int): Deferred<ApiEmptyResponseEntity>

    fun sendDeviceRelay(deviceId: Int, relayId: Int, relayValue: Int): Deferred<ApiEmptyResponseEntity>

    /**
     * Takes an IntArray of device ids with one override value and no credential arrays.
     */
    fun setUserOverride(deviceIds: IntArray, userOverride: Int): Deferred<ApiEmptyResponseEntity>

}
