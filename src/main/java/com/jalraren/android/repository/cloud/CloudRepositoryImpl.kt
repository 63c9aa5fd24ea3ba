/*
 * Implements CloudRepository by turning calls into requests on the cloud, portal, test and camera
 * service interfaces, plus an SNS client for push endpoints. Most cloud requests follow one path:
 * take the current HTTP date, sign method, path, date and JSON body with either the stored
 * credentials or per-device credentials, then send the same date next to "OHSC <signature>". Batch
 * methods walk parallel lists by index and return an already completed Deferred holding what they
 * collected. Schedule reads turn untyped Gson maps into domain schedules whose day events are
 * sorted and given stop minutes. The companion loads the native library behind the SNS application
 * ARN when the class is initialized.
 */
package com.jalraren.android.repository.cloud

import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult
import com.amazonaws.services.sns.model.DeleteEndpointRequest
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.jalraren.android.data.api.entity.ApiAddCameraEntity
import com.jalraren.android.data.api.entity.ApiAddDeviceEntity
import com.jalraren.android.data.api.entity.ApiAddGroupEntity
import com.jalraren.android.data.api.entity.ApiDevicesDimmer
import com.jalraren.android.data.api.entity.ApiDevicesRelay
import com.jalraren.android.data.api.entity.ApiEditCameraResponseEntity
import com.jalraren.android.data.api.entity.ApiEditDeviceResponseEntity
import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.ApiFanModeEntity
import com.jalraren.android.data.api.entity.ApiLoadShedRequestEntity
import com.jalraren.android.data.api.entity.ApiOffsetEntity
import com.jalraren.android.data.api.entity.ApiPowerLevelRequestEntity
import com.jalraren.android.data.api.entity.ApiRegDeviceToEntity
import com.jalraren.android.data.api.entity.ApiSetpointEntity
import com.jalraren.android.data.api.entity.ApiUserOverrideRequestEntity
import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity
import com.jalraren.android.data.api.entity.device.ApiMeterEntity
import com.jalraren.android.data.api.entity.device.ApiPoolPumpEntity
import com.jalraren.android.data.api.entity.device.ApiSkySnapEntity
import com.jalraren.android.data.api.entity.device.ApiWaterHeaterEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceHoldEntity
import com.jalraren.android.data.api.entity.device.base.ApiDeviceVersionEntity
import com.jalraren.android.data.api.entity.device.base.ApiThModeEntity
import com.jalraren.android.data.api.entity.device.base.ApiThermostatEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThCtEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThEmersonEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThMitsubishiEntity
import com.jalraren.android.data.api.entity.device.thermostat.ApiThPtacEntity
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
import com.jalraren.android.data.api.entity.login.ApiRecoveryRequestEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpFromEntity
import com.jalraren.android.data.api.entity.login.ApiTestSignUpToEntity
import com.jalraren.android.data.api.entity.schedule.ApiThCt32ScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiThMitsubishiScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiThPtacScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiWaterHeaterScheduleEntity
import com.jalraren.android.data.api.entity.schedule.base.ApiBaseScheduleEntity
import com.jalraren.android.data.api.entity.schedule.base.ApiScheduleEntity
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.data.api.service.ApiCameraCloudService
import com.jalraren.android.data.api.service.ApiCloudService
import com.jalraren.android.data.api.service.ApiPortalService
import com.jalraren.android.data.api.service.ApiTestService
import com.jalraren.android.domain.entity.schedule.ThCt32Schedule
import com.jalraren.android.domain.entity.schedule.ThMitsubishiSchedule
import com.jalraren.android.domain.entity.schedule.ThPtacSchedule
import com.jalraren.android.domain.entity.schedule.WaterHeaterSchedule
import com.jalraren.android.domain.entity.schedule.base.BaseSchedule
import com.jalraren.android.domain.entity.schedule.event.ThCt32ScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.ThMitsubishiScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.ThPtacScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.WaterHeaterScheduleEvent
import com.jalraren.android.domain.entity.schedule.event.base.BaseScheduleEvent
import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.extension.logD
import com.jalraren.android.extension.logE
import com.jalraren.android.repository.cache.CacheRepository
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.util.AuthorizationUtils
import com.jalraren.android.util.C
import com.jalraren.android.util.TimeUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Response
import java.util.Collections
import java.util.SortedMap
import javax.inject.Inject

/**
 * The preference repository supplies the email, logged password, organization, user id and SNS
 * endpoint ARN used across the methods. The Gson instance produces the JSON text that
 * body-carrying signatures cover, while the services receive the entity objects themselves. The
 * injected StringBuilder is used by presetsToJson alone, which clears and refills it on each call.
 */
class CloudRepositoryImpl @Inject constructor(private val apiCloudService: ApiCloudService,
                                              private val apiPortalService: ApiPortalService,
                                              private val apiTestService: ApiTestService,
                                              private val apiCameraCloudService: ApiCameraCloudService,
                                              private val amazonSNSClient: AmazonSNSClient,
                                              private val cacheRepository: CacheRepository,
                                              private val preferenceRepository: PreferenceRepository,
                                              private val gson: Gson,
                                              private val jsonBuilder: StringBuilder)
    : CloudRepository {

    // Native function returning the SNS platform application ARN
    private external fun gcmProjectArn(): String

    /**
     * Its init block runs when the class is initialized, so the library behind gcmProjectArn is
     * loaded before registerEndpointArn can call it; if loading fails, the class cannot be
     * initialized at all.
     */
    companion object {
        /**
         * Accept value for cloud endpoints; metersInfo and metersData send ACCEPT_VALUE_PORTAL
         * instead, and the dimmer, relay and schedule update calls pass both values.
         */
        private const val ACCEPT_VALUE_CLOUD: String = "application/vnd.cloudbeam-v2+json"
        private const val ACCEPT_VALUE_PORTAL: String = "application/json"
        /**
         * Despite its name, this value is also sent with the camera PTZ requests in
         * getAllCameraPresets, cameraMove and cameraPreset.
         */
        private const val ACCEPT_VALUE_PORTAL_SIGNUP: String = "application/x-www-form-urlencoded"
        private const val TAG = "CloudRepositoryImpl"

        init {
            System.loadLibrary("native-lib")
        }
    }

    // General user data
    override fun login(email: String, password: String): Deferred<ApiLoginEntity> {
        // Uses the arguments, not stored preferences, for the encoded credentials and the
        // signature. The date is read once and used both inside the signature and as the request
        // value, so the two stay identical.
        val date: String = TimeUtils.getHTTPDate()
        val credentials: String = AuthorizationUtils.encodeCredentials(email, password)
        // The signed path embeds the encoded credentials as the auth query value, and the same
        // credentials string is passed to the service call, so the signed path and the request
        // carry one value.
        val signature: String = AuthorizationUtils.createSignature(email, password, "GET", "/api/users/?auth=$credentials", date, "")
        return apiCloudService.login(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", credentials)
    }

    /**
     * Portal call with no date or signature; the email is sent wrapped in
     * ApiRecoveryRequestEntity.
     */
    override fun recoveryPassword(email: String): Deferred<ApiPassRecoveryEntity> = apiPortalService.recoveryPassword(ACCEPT_VALUE_PORTAL, ApiRecoveryRequestEntity(email))

    /**
     * Passes the sign-up entity straight to the test service with no headers added here.
     */
    override fun registration(entity: ApiTestSignUpToEntity): Deferred<ApiTestSignUpFromEntity> = apiTestService.signUp(entity)

    override fun checkMAC(mac: String): Deferred<ApiEmptyResponseEntity> {
        val date: String = TimeUtils.getHTTPDate()
        // getSignature signs with the stored email and logged password through createSignature, so
        // this needs credentials saved by an earlier login; the mac in the signed query must equal
        // the one sent.
        val signature = getSignature("GET", "/api/devices/?mac=$mac", date, "")
        return apiCloudService.checkMacDevice(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", mac)
    }

    override fun fullData(): Deferred<List<ApiFullData>> {
        // The organization read here goes both into the signed path and into the request, keeping
        // them in step within one call.
        val organization: String = preferenceRepository.getOrganization()
        val date: String = TimeUtils.getHTTPDate()
        val signature: String = getSignature("GET", "/api/users/?org=$organization", date, "")
        return apiCloudService.fullData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", organization)
    }

    /**
     * Same signing shape as login, but the email and password come from preferences, and the meter
     * list is fetched instead of the user record.
     */
    override fun metersInfo(): Deferred<List<ApiMeterShortEntity>> {
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val date: String = TimeUtils.getHTTPDate()
        val credentials: String = AuthorizationUtils.encodeCredentials(email, password)
        val signature: String = AuthorizationUtils.createSignature(email, password, "GET", "/api/meters/?auth=$credentials", date, "")
        // Uses the portal accept value even though the request is signed the same way as the cloud
        // login.
        return apiCloudService.metersData(date, ACCEPT_VALUE_PORTAL, "OHSC $signature", credentials)
    }

    /**
     * Fetches data for several thermostats, each with its own email and password, one request
     * after another; this suspend function awaits each Deferred before moving on. emails,
     * passwords and types are read at the same index as ids, so they must be at least as long as
     * ids or the loop throws IndexOutOfBoundsException.
     */
    override suspend fun thermostatsData(emails: List<String>, passwords: List<String>,
                                         ids: List<Int>, types: List<Int>): Deferred<List<ApiThermostatEntity>> {
        val result: MutableList<ApiThermostatEntity> = ArrayList()
        // forEachIndexed over ids.indices makes idx equal to the element, so the ignored second
        // parameter and idx are the same number.
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val deviceType: Int = types[idx]
            // A fresh date per device keeps each signature matched to the moment its own request
            // is built.
            val date: String = TimeUtils.getHTTPDate()
            // createSignature2 receives this device's credentials, so one batch can cover devices
            // whose credentials differ.
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/data", date, "")
            // Chooses the endpoint and entity class by type: for example ids [5, 8] with types [9,
            // 105] query the type-9 endpoint for device 5 and the PTAC endpoint for device 8,
            // returning the two entities in that order.
            val data: ApiThermostatEntity = when (deviceType) {
                9 -> {
                    try {
                        apiCloudService.thermostatMitsubishiData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
                    } catch (e: SCNException) {
                        ApiThMitsubishiEntity()
                    }
                }
                // CT models
                239, 240, 241, 242, 243 -> {
                    try {
                        apiCloudService.thermostatCtData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
                    } catch (e: SCNException) {
                        ApiThCtEntity()
                    }
                }
                105 -> {
                    try {
                        apiCloudService.thermostatPtacData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
                    } catch (e: SCNException) {
                        ApiThPtacEntity()
                    }
                }
                7 -> {
                    try {
                        apiCloudService.thermostatEmersonData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
                    } catch (e: SCNException) {
                        ApiThEmersonEntity()
                    }
                }
                else -> throw IllegalStateException("Unsupported device type!")
            }
            result.add(data)
        }
        // The requests are finished by the time this runs, so the Deferred is returned already
        // completed and awaiting it does not suspend.
        return CompletableDeferred(result)
    }

    /**
     * Same per-index loop as thermostatsData without a type switch; a failed device yields an
     * empty ApiWaterHeaterEntity in its slot.
     */
    override suspend fun waterHeatersData(emails: List<String>,
                                          passwords: List<String>,
                                          ids: List<Int>): Deferred<List<ApiWaterHeaterEntity>> {
        val result: MutableList<ApiWaterHeaterEntity> = ArrayList()
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val date: String = TimeUtils.getHTTPDate()
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/data", date, "")
            val data: ApiWaterHeaterEntity = try {
                apiCloudService.waterHeaterData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
            } catch (e: SCNException) {
                ApiWaterHeaterEntity()
            }
            result.add(data)
        }
        return CompletableDeferred(result)
    }

    /**
     * Per-index loop like waterHeatersData; a failure becomes an empty ApiSkySnapEntity so
     * positions still match ids.
     */
    override suspend fun skySnapsData(emails: List<String>,
                                      passwords: List<String>,
                                      ids: List<Int>,
                                      types: List<Int>): Deferred<List<ApiSkySnapEntity>> {
        val result: MutableList<ApiSkySnapEntity> = ArrayList()
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val date: String = TimeUtils.getHTTPDate()
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/data", date, "")
            val data: ApiSkySnapEntity = try {
                apiCloudService.newSkySnapData(date, "OHSC $signature", ACCEPT_VALUE_CLOUD, deviceId).await()
            } catch (e: SCNException) {
                ApiSkySnapEntity()
            }
            result.add(data)
        }
        return CompletableDeferred(result)
    }

    /**
     * Per-index loop for EV chargers; an SCNException leaves an empty ApiEVChargerEntity at that
     * index.
     */
    override suspend fun evChargersData(emails: List<String>,
                                        passwords: List<String>,
                                        ids: List<Int>): Deferred<List<ApiEVChargerEntity>> {
        val result: MutableList<ApiEVChargerEntity> = ArrayList()
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val date: String = TimeUtils.getHTTPDate()
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/data", date, "")
            val data: ApiEVChargerEntity = try {
                apiCloudService.evChargerData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
            } catch (e: SCNException) {
                ApiEVChargerEntity()
            }
            result.add(data)
        }
        return CompletableDeferred(result)
    }

    /**
     * Unlike the other batch reads, all meters are signed with the stored credentials and one date
     * taken before the loop, so the requests in the batch share the same date value.
     */
    override suspend fun metersData(ids: List<Int>): Deferred<List<ApiMeterEntity>> {
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val date: String = TimeUtils.getHTTPDate()
        val result: MutableList<ApiMeterEntity> = ArrayList()
        ids.forEach { meterId: Int ->
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/meters/$meterId/data", date, "")
            val data: ApiMeterEntity = try {
                apiCloudService.meterData(date, ACCEPT_VALUE_PORTAL, "OHSC $signature", meterId)
                        .await()
                        .apply { deviceId = meterId }
            } catch (e: SCNException) {
                ApiMeterEntity()
            }
            result.add(data)
        }
        return CompletableDeferred(result)
    }

    /**
     * Per-index loop for pool pumps with per-device credentials; a failure leaves an empty
     * ApiPoolPumpEntity in place.
     */
    override suspend fun poolPumpsData(emails: List<String>, passwords: List<String>,
                                       ids: List<Int>): Deferred<List<ApiPoolPumpEntity>> {
        val result: MutableList<ApiPoolPumpEntity> = ArrayList()
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val date: String = TimeUtils.getHTTPDate()
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/data", date, "")
            val data: ApiPoolPumpEntity = try {
                apiCloudService.poolPumpData(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId).await()
            } catch (e: SCNException) {
                ApiPoolPumpEntity()
            }
            result.add(data)
        }
        return CompletableDeferred(result)
    }

    /**
     * Fetches one device's version and stamps the passed id and type onto it; an SCNException
     * yields a completed Deferred holding null instead of throwing.
     */
    override suspend fun getDeviceVersion(email: String, password: String, deviceId: Int, deviceType: Int): Deferred<ApiDeviceVersionEntity?> {
        val date: String = TimeUtils.getHTTPDate()
        val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/version", date, "")
        val data = try {
            apiCloudService.getDeviceVersion(date, ACCEPT_VALUE_CLOUD, signature, deviceId)
                    .await()
                    .apply {
                        this.deviceId = deviceId
                        this.deviceType = deviceType
                    }
        } catch (e: SCNException) {
            null
        }
        return CompletableDeferred(data)
    }

    /**
     * Batch form of getDeviceVersion. Devices whose request fails with SCNException are skipped,
     * so the result can be shorter than ids and positions no longer line up; callers have to match
     * entries by the deviceId and deviceType stamped on each one.
     */
    override suspend fun getDevicesVersions(emails: List<String>, passwords: List<String>, ids: List<Int>, types: List<Int>): Deferred<List<ApiDeviceVersionEntity>> {
        val result: MutableList<ApiDeviceVersionEntity> = ArrayList()
        ids.indices.forEachIndexed { idx, _ ->
            val email: String = emails[idx]
            val password: String = passwords[idx]
            val deviceId: Int = ids[idx]
            val deviceType: Int = types[idx]
            val date: String = TimeUtils.getHTTPDate()
            val signature: String = AuthorizationUtils.createSignature2(email, password, "GET", "/api/devices/$deviceId/version", date, "")
            try {
                val data = apiCloudService.getDeviceVersion(date, ACCEPT_VALUE_CLOUD,
                        signature, deviceId).await()
                data.apply {
                    this.deviceId = deviceId
                    this.deviceType = deviceType
                }
                result.add(data)
            } catch (e: SCNException) {}

        }
        return CompletableDeferred(result)
    }

    // Groups
    override fun addGroup(id: Int, user: Int, type: Int, name: String, parent: Int, location: String): Deferred<Response<Unit>> {
        // Group creation signs with the stored credentials; the signed body is the Gson JSON of
        // the same ApiAddGroupEntity passed to the service.
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val data = ApiAddGroupEntity(id, user, type, name, parent, location)
        val date: String = TimeUtils.getHTTPDate()
        val signature: String = AuthorizationUtils.createSignature2(email, password, "POST", "/api/groups/", date, gson.toJson(data))
        return apiCloudService.addGroup(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", data)
    }

    // Devices
    override fun sendDeviceDimmer(deviceId: Int, dimmerId: Int, dimmerValue: Int): Deferred<ApiEmptyResponseEntity> {
        // The entity is serialized here just to feed the signature; the service call receives
        // dimmerData itself, so both must yield the same JSON for the signature to match.
        val dimmerData = ApiDevicesDimmer(dimmerId, dimmerValue)
        val data: String = gson.toJson(dimmerData)
        val date: String = com.jalraren.android.util.TimeUtils.getHTTPDate()
        val path = "/api/devices/$deviceId/dimmer"
        val signature: String = getSignature("PUT", path, date, data)
        return apiCloudService.deviceDimmer(date, ACCEPT_VALUE_CLOUD, ACCEPT_VALUE_PORTAL, "OHSC $signature", deviceId, dimmerData)
    }

    /**
     * Mirror of sendDeviceDimmer for relays: a PUT to the relay path, signed over the JSON of
     * relayData.
     */
    override fun sendDeviceRelay(deviceId: Int, relayId: Int, relayValue: Int): Deferred<ApiEmptyResponseEntity> {
        val relayData = ApiDevicesRelay(relayId, relayValue)
        val date: String = com.jalraren.android.util.TimeUtils.getHTTPDate()
        val data: String = gson.toJson(relayData)
        val path = "/api/devices/$deviceId/relay"
        val signature: String = getSignature("PUT", path, date, data)
        return apiCloudService.deviceRelay(date, ACCEPT_VALUE_CLOUD, ACCEPT_VALUE_PORTAL, "OHSC $signature", deviceId, relayData)
    }

    /**
     * Registers a new device with its id sent as 0 and the stored user id as owner, the same
     * pattern addCamera and addMeter follow.
     */
    override fun addDevice(group: Int, type: Int, mac: String, name: String): Deferred<Response<Unit>> {
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val date: String = TimeUtils.getHTTPDate()
        val deviceId: Int = 0
        // getId() is converted with toInt(), which throws NumberFormatException if the stored id
        // is not a decimal integer.
        val userId: Int = preferenceRepository.getId().toInt()
        val device = ApiAddDeviceEntity(deviceId, userId, group, type, mac, name)
        val signature: String = AuthorizationUtils.createSignature2(email, password, "POST", "/api/devices/", date, gson.toJson(device))
        return apiCloudService.addDevice(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", device)
    }

    /**
     * Waits for the PUT to finish, then returns an ApiEditDeviceResponseEntity built from the
     * arguments rather than from the server reply; an error from await propagates to the caller.
     */
    override suspend fun updateDevice(id: Int, group: Int, type: Int, mac: String, name: String): Deferred<ApiEditDeviceResponseEntity> {

        val date: String = TimeUtils.getHTTPDate()
        val userId = preferenceRepository.getId().toInt()
        val updateDevice = ApiAddDeviceEntity(id, userId, group, type, mac, name)
        val updateDeviceStr = gson.toJson(updateDevice)
        val signature: String = AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "PUT", "/api/devices/$id/", date, updateDeviceStr)
        apiCloudService.updateDeviceJalraRen(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature", updateDevice).await()
        return CompletableDeferred(ApiEditDeviceResponseEntity(id, type, group, name))
    }

    override fun deleteDevice(id: Int, type: Int): Deferred<Response<Unit>> {
        val date: String = TimeUtils.getHTTPDate()
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val signature: String
        // The type picks the resource: 0 and 350 go to the camera and meter paths, any other value
        // to the devices path, and each branch signs the same path it calls with an empty body.
        return when (type) {
            // camera
            0 -> {
                signature = AuthorizationUtils.createSignature2(email, password, "DELETE", "/api/cameras/$id/", date, "")
                apiCloudService.deleteDeviceCamera(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature")
            }
            // meter
            350 -> {
                signature = AuthorizationUtils.createSignature2(email, password, "DELETE", "/api/meters/$id/", date, "")
                apiCloudService.deleteDeviceMeter(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature")
            }
            else -> {
                signature = AuthorizationUtils.createSignature2(email, password, "DELETE", "/api/devices/$id/", date, "")
                apiCloudService.deleteDevice(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature")
            }
        }
    }

    /**
     * User id and group come from the caller here, not from preferences; the signature still uses
     * the stored credentials through getSignature, and no accept value is passed.
     */
    override fun regDevice(name: String, userId: Int, groupId: Int, mac: String, type: Int): Deferred<Response<Unit>> {
        val date: String = TimeUtils.getHTTPDate()
        val regDevice = ApiRegDeviceToEntity(0, userId, groupId, mac, name, type)
        val devicesStr = gson.toJson(regDevice)
        val signature: String = getSignature("POST", "/api/devices/", date, devicesStr)
        return apiCloudService.regDevice(date, "OHSC $signature", regDevice)
    }

    // Meter
    override fun addMeter(group: Int, type: Int, mac: String, name: String, mdl: String, mfg: String, url: String): Deferred<Response<Unit>> {
        val date: String = TimeUtils.getHTTPDate()
        // initMeterEntity builds the body with id 0 and the stored user id; that JSON is what the
        // signature covers.
        val addMeter = ApiMeterShortEntity.initMeterEntity(0, preferenceRepository.getId().toInt(), group, type, mac, name, mdl, mfg, url)
        val strAddMeter = gson.toJson(addMeter)
        val signature = AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "PUT", "/api/meters//", date, strAddMeter)
        return apiCloudService.addMeter(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", addMeter)
    }

    /**
     * Sends the edited meter, waits for completion and hands back the same entity that was sent,
     * so the result reflects local input, not server state.
     */
    override suspend fun updateMeter(id: Int, group: Int, type: Int, mac: String, name: String, mdl: String, mfg: String, url: String): Deferred<ApiMeterShortEntity> {
        val date: String = TimeUtils.getHTTPDate()
        val editMeter = ApiMeterShortEntity.initMeterEntity(id, preferenceRepository.getId().toInt(), group, type, mac, name, mdl, mfg, url)
        val strEditMeter = gson.toJson(editMeter)
        val signature = AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "PUT", "/api/meters/$id/", date, strEditMeter)
        apiCloudService.updateMeterJalraRen(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature", editMeter).await()
        return CompletableDeferred(editMeter)
    }

    // Camera
    override fun addCamera(group: Int, name: String, auth: String, mfg: String, mdl: String, url: String): Deferred<Response<Unit>> {
        // New camera: device id and home id are both sent as 0, the owner is the stored user id,
        // and the signature covers the JSON of addCamera under POST /api/cameras/.
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val userId: Int = preferenceRepository.getId().toInt()
        val deviceId: Int = 0
        val homeId = 0
        val addCamera = ApiAddCameraEntity(deviceId, userId, group, homeId, name, auth, mfg, mdl, url)
        val date: String = TimeUtils.getHTTPDate()
        val signature: String = AuthorizationUtils.createSignature2(email, password, "POST", "/api/cameras/", date, gson.toJson(addCamera))
        return apiCloudService.addCamera(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", addCamera)
    }

    /**
     * Unlike addCamera, the home id comes from the caller. After the PUT completes, the returned
     * ApiEditCameraResponseEntity is assembled from the arguments.
     */
    override suspend fun updateCamera(id: Int, group: Int, home: Int, name: String, auth: String, mfg: String, mdl: String, url: String): Deferred<ApiEditCameraResponseEntity> {

        val userId: Int = preferenceRepository.getId().toInt()
        val updateCamera = ApiAddCameraEntity(id, userId, group, home, name, auth, mfg, mdl, url)
        val date: String = TimeUtils.getHTTPDate()
        val strUpdateCamera = gson.toJson(updateCamera)
        val signature: String = AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "PUT", "/api/cameras/$id/", date, strUpdateCamera)
        apiCloudService.updateDeviceCamera(id, date, ACCEPT_VALUE_CLOUD, "OHSC $signature", updateCamera).await()
        return CompletableDeferred(ApiEditCameraResponseEntity(id, group, name, url, mdl, auth))
    }

    /**
     * Reads presets from each camera directly over HTTP, one by one; urls, auths and models are
     * parallel lists read by index. The result has one string per url: a JSON object of presets
     * for a PTZ model whose request succeeds, or an empty string otherwise.
     */
    override suspend fun getAllCameraPresets(urls: List<String>, auths: List<String>, models: List<String>): Deferred<List<String>> {
        val result: MutableList<String> = ArrayList()
        val presets = HashMap<String, String>()
        // Query parameters for the preset request; the same map is reused for each camera in the
        // loop.
        presets["camera"] = "1"
        presets["query"] = "presetposall"
        for (idx in urls.indices) {
            val model = models[idx]
            // Exact, case-sensitive match; any other model gets an empty string without a request,
            // keeping the result aligned with urls.
            if (model == "PTZ") {
                val host = urls[idx]
                val authPath = auths[idx]
                // The stored url is used as a bare host: it becomes part of the plain http request
                // URL and is also passed as the separate host argument.
                val requestUrl = "http://$host/axis-cgi/com/ptz.cgi"
                val preset = try {
                    val data = apiCameraCloudService.getCameraPresets(requestUrl, host, "close", "gzip, deflate", "Zend\\Http\\Client",
                            ACCEPT_VALUE_PORTAL_SIGNUP, authPath, presets).await()
                    // The raw body is converted by presetsToJson before it is stored in the
                    // result.
                    presetsToJson(data)
                } catch (e: SCNException) {
                    ""
                }
                result.add(preset)
            } else {
                result.add("")
            }
        }
        return CompletableDeferred(result)
    }

    /**
     * Sends one PTZ command: the move type contributes a single key and value next to camera=1, so
     * a move with key k and value v yields camera=1 and k=v.
     */
    override fun cameraMove(url: String, auth: String, move: CameraMoveType): Deferred<Response<Unit>> {
        val params = HashMap<String, String>()
        params["camera"] = "1"
        params[move.key] = move.value
        val requestUrl = "http://$url/axis-cgi/com/ptz.cgi"
        return apiCameraCloudService.cameraMove(requestUrl, url, "close", "gzip, deflate", "Zend\\Http\\Client",
                ACCEPT_VALUE_PORTAL_SIGNUP, auth, params)
    }

    /**
     * Asks the camera to go to a preset; presetNo is sent as its decimal text, so 3 becomes
     * gotoserverpresetno=3.
     */
    override fun cameraPreset(url: String, auth: String, presetNo: Int): Deferred<Response<Unit>> {
        val params = HashMap<String, String>()
        params["camera"] = "1"
        params["gotoserverpresetno"] = presetNo.toString()
        val requestUrl = "http://$url/axis-cgi/com/ptz.cgi"
        return apiCameraCloudService.cameraPreset(requestUrl, url, "close", "gzip, deflate", "Zend\\Http\\Client",
                ACCEPT_VALUE_PORTAL_SIGNUP, auth, params)
    }

    // Graph methods
    override fun getMeterGraph(id: Int, fromDate: String, toDate: String, grouping: Int)
            : Deferred<List<SortedMap<String, ApiGraphMeterEagle>>> {
        // Meter graphs are signed over the meter data path for this id through
        // getSignatureMeterGraph; the date range and grouping are passed on but are not part of
        // the signature.
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getMeterGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureMeterGraph(id, date)}", fromDate, toDate, grouping)
    }

    override fun getEVChargerGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<SortedMap<String, ApiGraphEVCharger>> {
        // Device graphs, here and in the methods below, are signed over the device data path of
        // this id rather than a graph path; one date value is shared by the signature and the
        // request.
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getEVChargerGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)
    }

    override fun getNewSnapGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<List<ApiGraphNewSnap>> {
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getNewSnapGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)
    }

    override fun getWaterHeaterGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<SortedMap<String, ApiGraphWaterHeater>> {
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getWaterHeaterGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)

    }

    override fun getThCtGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<SortedMap<String, ApiGraphThCt>> {
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getThCtGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)
    }

    override fun getThPtacGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<SortedMap<String, ApiGraphThPtac>> {
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getThPtacGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)
    }

    override fun getThEmersonGraph(id: Int, fromDate: String, toDate: String, grouping: Int): Deferred<SortedMap<String, ApiGraphThEmerson>> {
        val date: String = TimeUtils.getHTTPDate()
        return apiCloudService.getThEmersonGraph(id, date, ACCEPT_VALUE_CLOUD,
                "OHSC ${getSignatureGraph(id, date)}", fromDate, toDate, grouping)
    }

    // Schedule methods
    override fun sendDeviceSchedule(@DeviceType deviceType: Int, dataType: Int, id: Int,
                                    schedule: BaseSchedule): Deferred<Response<Unit>> {
        // Pushes a schedule to one device. dataType selects the wire format and, for 1, deviceType
        // selects between the type-9 and CT32 entities; each branch records the schedule name as
        // lastSentSchedule in the cache and returns the pending PUT.
        val date: String = TimeUtils.getHTTPDate()
        if (dataType == 1) {
            // This return covers the whole dataType 1 case, so the checks for 3 and 4 below are
            // not reached for it.
            return when (deviceType) {
                9 -> {
                    val rawData: ApiThMitsubishiScheduleEntity = ApiThMitsubishiScheduleEntity.createFromSchedule(schedule)
                    val data: String = gson.toJson(rawData)
                    val path = "/api/devices/$id/schedule"
                    val signature: String = getSignature("PUT", path, date, data)
                    // The cache is written when the request is built, before its outcome is known,
                    // so a failed send still leaves the new name cached.
                    cacheRepository.updateThermostatMitsubishiStringFields(intArrayOf(id), "lastSentSchedule", schedule.name, null)
                    apiCloudService.setThMitsubishiSchedule(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", id, rawData)
                }
                // Types 240 to 243 share the CT32 format; other thermostat types under dataType 1
                // throw.
                240, 241, 242, 243 -> { // CT types
                    val rawData: ApiThCt32ScheduleEntity = ApiThCt32ScheduleEntity.createFromSchedule(schedule)
                    val data: String = gson.toJson(rawData)
                    val path = "/api/devices/$id/schedule"
                    val signature: String = getSignature("PUT", path, date, data)
                    cacheRepository.updateThermostatCtStringFields(intArrayOf(id), "lastSentSchedule", schedule.name, null)
                    apiCloudService.setThCt32Schedule(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", id, rawData)
                }
                else -> throw IllegalStateException("Unknown type thermostat")
            }
        }
        if (dataType == 3) {
            // PTAC format; deviceType is not consulted for this data type.
            val rawData: ApiThPtacScheduleEntity = ApiThPtacScheduleEntity.createFromSchedule(schedule)
            val data: String = gson.toJson(rawData)
            val path = "/api/devices/$id/schedule"
            val signature: String = getSignature("PUT", path, date, data)
            cacheRepository.updateThermostatPtacStringFields(intArrayOf(id), "lastSentSchedule", schedule.name, null)
            return apiCloudService.setThPtacSchedule(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", id, rawData)
        }
        if (dataType == 4) {
            val rawData: ApiWaterHeaterScheduleEntity = ApiWaterHeaterScheduleEntity.createFromSchedule(schedule)
            val data: String = gson.toJson(rawData)
            val path = "/api/devices/$id/schedule"
            val signature: String = getSignature("PUT", path, date, data)
            // The water heater cache update takes no fourth argument, unlike the thermostat ones.
            cacheRepository.updateWaterHeaterStringFields(intArrayOf(id), "lastSentSchedule", schedule.name)
            return apiCloudService.setWaterHeaterSchedule(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", id, rawData)
        }
        // Reached for any dataType other than 1, 3 or 4.
        throw IllegalStateException("Unsupported th schedule type")
    }

    /**
     * Downloads the schedules visible to the stored credentials and keeps those whose type field
     * equals dataType, turning each into a domain schedule with sorted days whose events carry
     * stop minutes. The raw list is untyped, and Gson decodes JSON numbers in untyped maps as
     * Double, which is why ids and types are cast to Double and then converted to Int.
     */
    override suspend fun getSchedulesForType(id: Int, @DeviceType deviceType: Int, dataType: Int): Deferred<List<BaseSchedule>> {
        val email: String = preferenceRepository.getEmail()
        val password: String = preferenceRepository.getPasswordLog()
        val date: String = TimeUtils.getHTTPDate()
        val credentials: String = AuthorizationUtils.encodeCredentials(email, password)
        // Signed like login, with the encoded stored credentials in the auth query of the signed
        // path.
        val signature: String = AuthorizationUtils.createSignature(email, password, "GET", "/api/schedules/?auth=$credentials", date, "")
        // Orders events of a day by their start minute
        val comparator = Comparator<BaseScheduleEvent> { first, second -> first.startMinute.compareTo(second.startMinute) }
        val list: MutableList<BaseSchedule> = ArrayList()
        // Awaited inline; a failure here propagates to the caller instead of yielding an empty
        // list.
        val schedules: List<LinkedTreeMap<String, Any>> = apiCloudService.getSchedules(date, ACCEPT_VALUE_PORTAL, "OHSC $signature", credentials).await()
        for (scheduleData: Map<String, Any> in schedules) {
            // The payload keys are read as they stand: t is compared with dataType, n becomes the
            // name, i the id and d the per-day data.
            val scheduleType: Int = (scheduleData["t"] as Double).toInt()
            var schedule: BaseSchedule? = null
            if (scheduleType == dataType) {
                val name: String = scheduleData["n"] as String
                val scheduleId: Int = (scheduleData["i"] as Double).toInt()
                when (dataType) {
                    1 -> {
                        // For dataType 1 the day data is a map per day with parallel heat and cool
                        // lists; deviceType 9 yields one schedule class and any other value a
                        // ThCt32Schedule, though makeDataType1ScheduleMap throws for types outside
                        // 9 and 240 to 243 as soon as a day has events.
                        val scheduleEntityMap: HashMap<Int, MutableList<BaseScheduleEvent>> = makeDataType1ScheduleMap(scheduleData["d"] as LinkedTreeMap<*, *>, deviceType, comparator)
                        schedule = if (deviceType == 9) {
                            ThMitsubishiSchedule(name, scheduleId, scheduleEntityMap)
                        } else {
                            ThCt32Schedule(name, scheduleId, scheduleEntityMap)
                        }
                    }
                    3 -> {
                        // dataType 3 and 4 share one parser that reads a plain list of events per
                        // day.
                        val scheduleEntityMap: HashMap<Int, MutableList<BaseScheduleEvent>> = makeScheduleMapByDataType(dataType, scheduleData["d"] as LinkedTreeMap<*, *>, comparator)
                        schedule = ThPtacSchedule(name, scheduleId, scheduleEntityMap)
                    }
                    4 -> {
                        val scheduleEntityMap: HashMap<Int, MutableList<BaseScheduleEvent>> = makeScheduleMapByDataType(dataType, scheduleData["d"] as LinkedTreeMap<*, *>, comparator)
                        schedule = WaterHeaterSchedule(name, scheduleId, scheduleEntityMap)
                    }
                    else -> throw IllegalStateException("Unsupported data type!")
                }
                if (schedule != null) {
                    // addMissingEvents runs after the day maps are complete, so it sees sorted
                    // events that already have stop minutes.
                    schedule.addMissingEvents()
                    list.add(schedule)
                }
            }
        }
        return CompletableDeferred(list)
    }

    /**
     * Deletes a schedule by id, signed with the stored credentials over the same path with an
     * empty body.
     */
    override fun deleteSchedule(id: Int): Deferred<Response<Unit>> {
        val date: String = TimeUtils.getHTTPDate()
        val path = "/api/schedules/$id/"
        val signature: String = getSignature("DELETE", path, date, "")
        return apiCloudService.deleteSchedule(date, ACCEPT_VALUE_CLOUD, ACCEPT_VALUE_PORTAL,
                "OHSC $signature", id)
    }

    /**
     * Converts the domain schedule to its wire entity with the same type rules as
     * sendDeviceSchedule, wraps it in ApiScheduleEntity with the schedule id and stored user id,
     * and PUTs it to that schedule's path.
     */
    override fun sendScheduleChanges(@DeviceType deviceType: Int, dataType: Int, schedule: BaseSchedule): Deferred<Response<Unit>> {
        val rawData: ApiBaseScheduleEntity = when (dataType) {
            1 -> when (deviceType) {
                9 -> ApiThMitsubishiScheduleEntity.createFromSchedule(schedule)
                240, 241, 242, 243 ->  // CT types
                    ApiThCt32ScheduleEntity.createFromSchedule(schedule)
                else -> throw IllegalStateException("Unknown type thermostat")
            }
            3 -> ApiThPtacScheduleEntity.createFromSchedule(schedule)
            4 -> ApiWaterHeaterScheduleEntity.createFromSchedule(schedule)
            else -> throw IllegalStateException("Unsupported data type!")
        }
        // schedule.id goes into the body and into the signed path, and is passed again to the
        // service, so all three agree.
        val scheduleRawData = ApiScheduleEntity(schedule.id, preferenceRepository.getId().toInt(),
                dataType, schedule.name, rawData)
        val data: String = gson.toJson(scheduleRawData)
        val date: String = TimeUtils.getHTTPDate()
        val path = "/api/schedules/${schedule.id}/"
        val signature: String = getSignature("PUT", path, date, data)
        return apiCloudService.sendScheduleChanges(date, ACCEPT_VALUE_CLOUD, ACCEPT_VALUE_PORTAL,
                "OHSC $signature", schedule.id, scheduleRawData)
    }

    /**
     * Same conversion as sendScheduleChanges, but creates a schedule under a new name by POSTing
     * to the collection path.
     */
    override fun saveAsNewSchedule(id: Int, @DeviceType deviceType: Int, dataType: Int,
                                   scheduleName: String, schedule: BaseSchedule): Deferred<Response<Unit>> {
        val rawData: ApiBaseScheduleEntity = when (dataType) {
            1 -> when (deviceType) {
                9 -> ApiThMitsubishiScheduleEntity.createFromSchedule(schedule)
                240, 241, 242, 243 -> ApiThCt32ScheduleEntity.createFromSchedule(schedule)
                else -> throw IllegalStateException("Unknown type thermostat")
            }
            3 -> ApiThPtacScheduleEntity.createFromSchedule(schedule)
            4 -> ApiWaterHeaterScheduleEntity.createFromSchedule(schedule)
            else -> throw IllegalStateException("Unsupported data type!")
        }
        // The body carries id 0 and scheduleName, not the source schedule's id or name.
        val scheduleRawData = ApiScheduleEntity(0, preferenceRepository.getId().toInt(),
                dataType, scheduleName, rawData)
        val data: String = gson.toJson(scheduleRawData)
        val date: String = TimeUtils.getHTTPDate()
        val path = "/api/schedules/"
        val signature: String = getSignature("POST", path, date, data)
        return apiCloudService.saveAsNewSchedule(date, ACCEPT_VALUE_CLOUD, ACCEPT_VALUE_PORTAL,
                "OHSC $signature", scheduleRawData)
    }

    /**
     * Creates an SNS platform endpoint for the Firebase token when no endpoint ARN is stored yet,
     * and saves the returned ARN so later calls skip the work. The SNS client call runs
     * synchronously on the calling thread, and the returned Deferred is completed with an empty
     * entity whether or not registration worked.
     */
    override fun registerEndpointArn(): Deferred<ApiEmptyResponseEntity> {
        if (preferenceRepository.getEndpointArn().isEmpty()) {
            val token = FirebaseInstanceId.getInstance().token
            val createRequest = CreatePlatformEndpointRequest()
            // The stored user id goes along as custom user data on the endpoint.
            createRequest.customUserData = preferenceRepository.getId()
            createRequest.token = token
            createRequest.platformApplicationArn = gcmProjectArn()
            logD(TAG, "FirebaseToken: $token")

            try {
                val result: CreatePlatformEndpointResult = amazonSNSClient.createPlatformEndpoint(createRequest)
                preferenceRepository.putEndpointArn(result.endpointArn)
            } catch (ex: IllegalStateException) {
                logE(TAG, "Error register endpoint", ex)
            }
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Deletes the stored SNS endpoint if there is one and clears the saved ARN afterwards, so if
     * the delete throws, the ARN stays saved.
     */
    override fun unregisterEndpointArn(): Deferred<ApiEmptyResponseEntity> {
        val endpointArn: String = preferenceRepository.getEndpointArn()
        if (endpointArn.isNotEmpty()) {
            val deleteRequest = DeleteEndpointRequest()
            deleteRequest.endpointArn = endpointArn
            amazonSNSClient.deleteEndpoint(deleteRequest)
            preferenceRepository.putEndpointArn("")
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Sends one power level state to each listed device, signed with that device's own
     * credentials. The returned Deferred is completed at once with an empty entity; the per-device
     * Deferreds from the service are not part of it.
     */
    override fun powerLevel(emails: Array<String>, passwords: Array<String>,
                            ids: IntArray, state: Int): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            // The first constructor argument is fixed at 0; only state comes from the caller.
            val requestEntity = ApiPowerLevelRequestEntity(0, state)
            val date: String = TimeUtils.getHTTPDate()
            val data = gson.toJson(requestEntity)
            // The signature covers this device's power_level path and the JSON of requestEntity,
            // the same object the service receives.
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/power_level", date, data)
            apiCloudService.powerLevel(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, requestEntity)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Same per-device pattern as powerLevel for the load_shed path, with
     * ApiLoadShedRequestEntity(0, state) as the body.
     */
    override fun loadShed(emails: Array<String>, passwords: Array<String>,
                          ids: IntArray, state: Int): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val requestEntity = ApiLoadShedRequestEntity(0, state)
            val date: String = TimeUtils.getHTTPDate()
            val data = gson.toJson(requestEntity)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/load_shed", date, data)
            apiCloudService.loadShed(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, requestEntity)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Sets heat and cool setpoints per device; types, heats and cools are indexed like ids, while
     * units is shared by the whole batch.
     */
    override fun setPoint(emails: Array<String>, passwords: Array<String>,
                          ids: IntArray, types: IntArray,
                          heats: FloatArray, cools: FloatArray,
                          units: String): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val thModeType = types[idx]
            // Heat comes first and cool second, so heats[1] = 68 and cools[1] = 74 give [68.0,
            // 74.0] for the second device.
            val setPointsData = floatArrayOf(heats[idx], cools[idx])
            val thermostatEntity = ApiSetpointEntity(thModeType, setPointsData, units)
            val date: String = TimeUtils.getHTTPDate()
            val data = gson.toJson(thermostatEntity)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/temp_setpoint", date, data)
            apiCloudService.setpoint(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, thermostatEntity)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * One mode value is applied to every listed device, each request signed over that device's
     * thermostat_mode path.
     */
    override fun thermostatMode(emails: Array<String>, passwords: Array<String>, ids: IntArray, mode: Int): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val thModeData = ApiThModeEntity(mode)
            val date: String = TimeUtils.getHTTPDate()
            val data: String = gson.toJson(thModeData)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/thermostat_mode", date, data)
            apiCloudService.thermostatMode(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, thModeData)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Applies one hold value to each device through the hold_mode path, signed with that device's
     * credentials.
     */
    override fun sendThermostatHold(emails: Array<String>, passwords: Array<String>,
                                    ids: IntArray, hold: Int): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val stateData = ApiDeviceHoldEntity(hold)
            val date: String = TimeUtils.getHTTPDate()
            val data: String = gson.toJson(stateData)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/hold_mode", date, data)
            apiCloudService.sendThermostatHold(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, stateData)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Same per-device loop, writing fanMode through the fan_mode path.
     */
    override fun fanMode(emails: Array<String>, passwords: Array<String>, ids: IntArray, fanMode: Int): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val modeData = ApiFanModeEntity(fanMode)
            val date: String = TimeUtils.getHTTPDate()
            val data: String = gson.toJson(modeData)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/fan_mode", date, data)
            apiCloudService.fanMode(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, modeData)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * The same offset and units go to each device; only the credentials and the id in the path
     * change between requests.
     */
    override fun offset(emails: Array<String>, passwords: Array<String>, ids: IntArray,
                        offset: Float, units: String): Deferred<ApiEmptyResponseEntity> {
        ids.indices.forEachIndexed { idx, _: Int ->
            val email = emails[idx]
            val pass = passwords[idx]
            val deviceId = ids[idx]
            val offsetData = ApiOffsetEntity(offset, units)
            val date: String = TimeUtils.getHTTPDate()
            val data: String = gson.toJson(offsetData)
            val signature: String = AuthorizationUtils.createSignature2(email, pass, "PUT", "/api/devices/$deviceId/temp_offset", date, data)
            apiCloudService.offset(date, ACCEPT_VALUE_CLOUD, "OHSC $signature", deviceId, offsetData)
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    /**
     * Portal call sent per device id without date or signature; the returned Deferred is completed
     * at once and does not reflect these requests.
     */
    override fun setUserOverride(deviceIds: IntArray, userOverride: Int): Deferred<ApiEmptyResponseEntity> {
        for (deviceId: Int in deviceIds) {
            apiCloudService.setUserOverride(ACCEPT_VALUE_PORTAL, deviceId, ApiUserOverrideRequestEntity(userOverride))
        }
        return CompletableDeferred(ApiEmptyResponseEntity())
    }

    // Private
    private fun getSignature(method: String, path: String, date: String, data: String): String
            = AuthorizationUtils.createSignature(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
            method, path, date, data)

    /**
     * Signs a GET of the device data path with the stored credentials; the device graph methods
     * use it.
     */
    private fun getSignatureGraph(id: Int, date: String): String {
        return AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "GET", "/api/devices/$id/data", date, "")
    }

    /**
     * Meter counterpart of getSignatureGraph, signing the meters data path; used by getMeterGraph.
     */
    private fun getSignatureMeterGraph(id: Int, date: String): String {
        return AuthorizationUtils.createSignature2(preferenceRepository.getEmail(), preferenceRepository.getPasswordLog(),
                "GET", "/api/meters/$id/data", date, "")
    }

    /**
     * Turns a preset listing into a flat JSON object whose keys come from the number found inside
     * each PRESETS_PATTERN match and whose values are the text between matches. Text before the
     * first match is dropped, and a body with no match gives {}.
     */
    private fun presetsToJson(presets: String): String {
        // The injected builder is cleared first so text from an earlier call does not carry over.
        jsonBuilder.delete(0, jsonBuilder.length)
                .append('{')

        // -1 means no match has been seen yet, so there is no pending value to close.
        var last = -1
        val matcher = C.Pattern.PRESETS_PATTERN.matcher(presets)
        while (matcher.find()) {
            // The value for the previous key runs from just after the previous match to the start
            // of this one, and is closed with a comma before the next key is written.
            if (last != -1) {
                val preset = presets.substring(last, matcher.start())
                jsonBuilder.append('\"')
                        .append(preset).append("\",")
            }
            // end() + 1 skips one character after the match, so if a match has end() = 10 the
            // value starts at index 11 and the character at 10 is left out.
            last = matcher.end() + 1
            // The first NUMBER_PATTERN hit inside the matched text becomes the key, written with a
            // trailing colon so the value follows it.
            val par = C.Pattern.NUMBER_PATTERN.matcher(matcher.group())
            if (par.find()) {
                jsonBuilder.append('\"')
                        .append(par.group()).append("\":")
            }
        }
        // The last key's value is everything after its match up to the end of the body, written
        // without a trailing comma.
        if (last != -1) {
            val subStrLast = presets.substring(last)
            jsonBuilder.append('\"')
                    .append(subStrLast).append("\"")
        }

        // With keys k1, k2 and values v1, v2 the result is {"k1":"v1","k2":"v2"}.
        return jsonBuilder.append('}')
                .toString()
    }

    /**
     * Builds the seven-day map for dataType 1 schedules. Each day key "0" to "6" holds h and c
     * lists of [startMinute, temperature] pairs at matching positions; events are created per
     * position, sorted by start minute and given stop minutes. A missing day key makes the cast
     * fail, while a day without h or c becomes an empty list.
     */
    private fun makeDataType1ScheduleMap(scheduleEntity: LinkedTreeMap<*, *>, type: Int, comparator: Comparator<BaseScheduleEvent>): HashMap<Int, MutableList<BaseScheduleEvent>> {
        val scheduleEntityMap = HashMap<Int, MutableList<BaseScheduleEvent>>()
        // Fill each day by data
        for (i in 0..6) {
            val dayEntity = ArrayList<BaseScheduleEvent>()
            val dayStrId = "$i"
            val dayScheduleData = scheduleEntity[dayStrId] as LinkedTreeMap<*, *>
            val hTemps = dayScheduleData["h"] as List<*>?
            val cTemps = dayScheduleData["c"] as List<*>?
            if (hTemps != null && cTemps != null) {
                // c is read at the same indices as h, so a cool list shorter than the heat list
                // throws IndexOutOfBoundsException.
                hTemps.indices.forEach { eventIdx ->
                    val heat: List<*> = hTemps[eventIdx] as List<*>
                    val cool: List<*> = cTemps[eventIdx] as List<*>
                    // A null temperature becomes -1; a heat pair [420, null] gives hTemp -1 with
                    // start minute 420.
                    val hTemp: Int = (heat[1] as Number?)?.toInt() ?: -1
                    val cTemp: Int = (cool[1] as Number?)?.toInt() ?: -1
                    // The start minute is taken from the heat pair alone; the first value of the
                    // cool pair is not read.
                    val startMinute: Int = (heat[0] as Number).toInt()
                    // The device type is checked per event, so an unsupported type throws only on
                    // a day that has events.
                    when (type) {
                        9 -> {
                            val scheduleEvent = ThMitsubishiScheduleEvent(i, hTemp, cTemp, startMinute, 0)
                            dayEntity.add(scheduleEvent)
                        }
                        240, 241, 242, 243 -> { // CT type
                            val scheduleEvent = ThCt32ScheduleEvent(i, hTemp, cTemp, startMinute, 0)
                            dayEntity.add(scheduleEvent)
                        }
                        else -> throw IllegalStateException("Unknown type thermostat")
                    }
                }
            }
            // Sorting must come before setStopMinuteToEvents, which takes each stop from the next
            // event in list order.
            Collections.sort(dayEntity, comparator)
            setStopMinuteToEvents(dayEntity)
            scheduleEntityMap[i] = dayEntity
        }
        return scheduleEntityMap
    }

    /**
     * Builds the seven-day map for dataType 3 and 4 schedules, where each day key holds a list of
     * events given as arrays with the start minute first. Days are sorted and given stop minutes
     * the same way as for dataType 1.
     */
    private fun makeScheduleMapByDataType(dataType: Int, scheduleEntity: LinkedTreeMap<*, *>, comparator: Comparator<BaseScheduleEvent>): HashMap<Int, MutableList<BaseScheduleEvent>> {
        val scheduleEntityMap = HashMap<Int, MutableList<BaseScheduleEvent>>()
        // Fill each day by data
        for (i in 0..6) {
            val dayEntity = ArrayList<BaseScheduleEvent>()
            val dayStrID: String = i.toString()
            // A missing day key fails this cast, while an empty day list yields an empty day.
            val dayScheduleData: List<*> = scheduleEntity[dayStrID] as List<*>
            dayScheduleData.indices.forEach { eventIdx ->
                val event = dayScheduleData[eventIdx] as List<*>
                val startMinute: Int = (event[0] as Number).toInt()
                val scheduleEvent: BaseScheduleEvent = when (dataType) {
                    // Layout [start, temp]; a null temp becomes -1.
                    4 -> {
                        val temp: Int = (event[1] as Number?)?.toInt() ?: -1
                        WaterHeaterScheduleEvent(i, temp, startMinute, 0)
                    }
                    // Layout [start, dry, cool, heat]; [600, null, 75, 68] gives dry -1, cool 75
                    // and heat 68, starting at minute 600.
                    3 -> {
                        val dryTemp: Int = (event[1] as Number?)?.toInt() ?: -1
                        val coolTemp: Int = (event[2] as Number?)?.toInt() ?: -1
                        val heatTemp: Int = (event[3] as Number?)?.toInt() ?: -1
                        ThPtacScheduleEvent(i, dryTemp, coolTemp, heatTemp, startMinute, 0)
                    }
                    else -> throw IllegalStateException("Unsupported data type!")
                }
                dayEntity.add(scheduleEvent)
            }
            Collections.sort(dayEntity, comparator)
            setStopMinuteToEvents(dayEntity)
            scheduleEntityMap[i] = dayEntity
        }
        return scheduleEntityMap
    }

    /**
     * Each event stops where the next one starts, and the last one at 1440, the minute count of a
     * full day. Events starting at 360, 480 and 1020 get stops 480, 1020 and 1440; a single event
     * runs to 1440, and an empty list is left as is.
     */
    private fun setStopMinuteToEvents(events: List<BaseScheduleEvent>) {
        events.indices.forEach { eventIdx ->
            // Set stop minute; the last event of the day lasts until minute 1440
            events[eventIdx].stopMinute = if (eventIdx + 1 < events.size) events[eventIdx + 1].startMinute else 1440
            // updateTitle is called after stopMinute has its new value.
            events[eventIdx].updateTitle()
        }
    }

}
