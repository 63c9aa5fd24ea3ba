/*
 * Declares, as a Retrofit interface, the cloud REST calls for users, meters, devices, cameras,
 * groups and schedules. Every path starts with "/", so Retrofit resolves it against the host of
 * the base URL and drops any path the base URL carries. Most calls take the Date, Accept and
 * Authorization header values as arguments, so the caller builds them for each request. The header
 * and query names come from private companion constants. All calls return Deferred, so a coroutine
 * call adapter has to be registered on the Retrofit instance, and the caller awaits each result.
 * Several methods share one URL and differ only in the type the response body is parsed into.
 */
package com.jalraren.android.data.api.service

import com.google.gson.internal.LinkedTreeMap
import com.jalraren.android.data.api.entity.ApiAddCameraEntity
import com.jalraren.android.data.api.entity.ApiAddDeviceEntity
import com.jalraren.android.data.api.entity.ApiAddGroupEntity
import com.jalraren.android.data.api.entity.ApiDevicesDimmer
import com.jalraren.android.data.api.entity.ApiDevicesRelay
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
import com.jalraren.android.data.api.entity.schedule.ApiThCt32ScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiThMitsubishiScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiThPtacScheduleEntity
import com.jalraren.android.data.api.entity.schedule.ApiWaterHeaterScheduleEntity
import com.jalraren.android.data.api.entity.schedule.base.ApiScheduleEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.SortedMap

/**
 * Calls return one of three shapes. Response<Unit> exposes status and headers without parsing a
 * body. ApiEmptyResponseEntity and the other entities are parsed from the body. Raw Gson maps
 * carry JSON that has no entity class here.
 */
interface ApiCloudService {
    /**
     * fullData and login hit the same /api/users/ path: fullData sends the org query parameter and
     * parses a list, while login sends the auth query parameter and parses a single
     * ApiLoginEntity.
     */
    @GET("/api/users/")
    fun fullData(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Query(ORG, encoded = false) orgId: String
    ):
            Deferred<List<ApiFullData>>

    /**
     * The auth value travels as a query parameter in addition to the Authorization header, and
     * Retrofit percent-encodes it because encoded is false.
     */
    @GET("/api/users/")
    fun login(@Header(DATE) date: String,
              @Header(ACCEPT) accept: String,
              @Header(AUTHORIZATION) authOHSC: String,
              @Query(encoded = false, value = AUTH) auth: String
    ):
            Deferred<ApiLoginEntity>

    /**
     * Returns ApiMeterShortEntity items, the same type that addMeter and updateMeterJalraRen send
     * as their bodies.
     */
    @GET("/api/meters/")
    fun metersData(@Header(DATE) date: String,
                   @Header(ACCEPT) accept: String,
                   @Header(AUTHORIZATION) authOHSC: String,
                   @Query(encoded = false, value = AUTH) auth: String
    ):
            Deferred<List<ApiMeterShortEntity>>

    @POST("/api/meters/")
    fun addMeter(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Body request: ApiMeterShortEntity
    ):
            Deferred<Response<Unit>>

    /**
     * Here the path id comes first in the parameter list. Retrofit binds each argument by its
     * annotation, so the order only matters to Kotlin call sites.
     */
    @PUT("/api/meters/{id}/")
    fun updateMeterJalraRen(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Body request: ApiMeterShortEntity
    ): Deferred<Response<Unit>>

    /**
     * Cameras are updated under /api/cameras/ with ApiAddCameraEntity, not through
     * updateDeviceJalraRen.
     */
    @PUT("/api/cameras/{id}/")
    fun updateDeviceCamera(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Body request: ApiAddCameraEntity
    ): Deferred<Response<Unit>>

    /**
     * Devices are updated and added with ApiAddDeviceEntity under /api/devices/, while meters and
     * cameras have their own collections. A meter or camera id belongs with the meter or camera
     * methods.
     */
    @PUT("/api/devices/{id}/")
    fun updateDeviceJalraRen(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Body request: ApiAddDeviceEntity
    ): Deferred<Response<Unit>>

    @POST("/api/devices/")
    fun addDevice(@Header(DATE) date: String,
                  @Header(ACCEPT) accept: String,
                  @Header(AUTHORIZATION) authHeader: String,
                  @Body request: ApiAddDeviceEntity
    ): Deferred<Response<Unit>>

    /**
     * Cameras are created under their own collection with ApiAddCameraEntity, the same body that
     * updateDeviceCamera sends.
     */
    @POST("/api/cameras/")
    fun addCamera(@Header(DATE) date: String,
                  @Header(ACCEPT) accept: String,
                  @Header(AUTHORIZATION) authHeader: String,
                  @Body request: ApiAddCameraEntity
    ): Deferred<Response<Unit>>

    /**
     * Meters, cameras and devices are deleted through three separate collections, each keyed by
     * the integer id path parameter. Each delete returns only the bare Response.
     */
    @DELETE("/api/meters/{id}/")
    fun deleteDeviceMeter(@Path(ID) id: Int,
                          @Header(DATE) date: String,
                          @Header(ACCEPT) accept: String,
                          @Header(AUTHORIZATION) authHeader: String
    ):
            Deferred<Response<Unit>>

    @DELETE("/api/cameras/{id}/")
    fun deleteDeviceCamera(@Path(ID) id: Int,
                           @Header(DATE) date: String,
                           @Header(ACCEPT) accept: String,
                           @Header(AUTHORIZATION) authHeader: String
    ):
            Deferred<Response<Unit>>

    @DELETE("/api/devices/{id}/")
    fun deleteDevice(@Path(ID) id: Int,
                     @Header(DATE) date: String,
                     @Header(ACCEPT) accept: String,
                     @Header(AUTHORIZATION) authHeader: String
    ):
            Deferred<Response<Unit>>

    /**
     * For groups, only creation is declared here: it POSTs ApiAddGroupEntity and returns the bare
     * Response.
     */
    @POST("/api/groups/")
    fun addGroup(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Body request: ApiAddGroupEntity
    ):
            Deferred<Response<Unit>>

    /**
     * The control calls from here through fanMode PUT one JSON body to a sub-path of the device
     * and parse the reply into ApiEmptyResponseEntity. These sub-paths have no trailing slash
     * while the collection paths end in one, and Retrofit sends each path exactly as written.
     */
    @PUT("/api/devices/{id}/power_level")
    fun powerLevel(@Header(DATE) date: String,
                   @Header(ACCEPT) accept: String,
                   @Header(AUTHORIZATION) authHeader: String,
                   @Path(ID) id: Int,
                   @Body request: ApiPowerLevelRequestEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    /**
     * setUserOverride is the only call here that takes neither Date, Accept nor Authorization as
     * arguments; its only header is Content-Type.
     */
    @PUT("/api/devices/{id}/user_override")
    fun setUserOverride(
            @Header(CONTENT_TYPE) contentType: String,
            @Path("id") deviceId: Int,
            @Body entity: ApiUserOverrideRequestEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/load_shed")
    fun loadShed(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Path(ID) id: Int,
                 @Body request: ApiLoadShedRequestEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/temp_setpoint")
    fun setpoint(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Path(ID) id: Int,
                 @Body request: ApiSetpointEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/temp_offset")
    fun offset(@Header(DATE) date: String,
               @Header(ACCEPT) accept: String,
               @Header(AUTHORIZATION) authHeader: String,
               @Path(ID) id: Int,
               @Body request: ApiOffsetEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/fan_mode")
    fun fanMode(@Header(DATE) date: String,
                @Header(ACCEPT) accept: String,
                @Header(AUTHORIZATION) authHeader: String,
                @Path(ID) id: Int,
                @Body request: ApiFanModeEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    /**
     * Both schedule GETs hit the same URL and differ only in the JSON shape they expect. This one
     * expects an outer object whose values are objects mapping keys to lists of numeric lists.
     * Gson's LinkedTreeMap keeps keys in the order they appear in the JSON.
     */
    @GET("/api/devices/{id}/schedule")
    fun getCurrentDataType1Schedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Path(ID) id: Int
    ):
            Deferred<LinkedTreeMap<String, LinkedTreeMap<String, List<List<Double>>>>>

    /**
     * The four schedule PUTs share /api/devices/{id}/schedule and differ only in body type, so the
     * caller picks the method that matches the device's schedule entity.
     */
    @PUT("/api/devices/{id}/schedule")
    fun setWaterHeaterSchedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int,
            @Body request: ApiWaterHeaterScheduleEntity
    ):
            Deferred<Response<Unit>>


    /**
     * This variant is one level shallower: keys map straight to lists of numeric lists. If the
     * caller picks the wrong variant for a device, parsing fails because the nesting does not
     * match.
     */
    @GET("/api/devices/{id}/schedule")
    fun getCurrentDataType3or4Schedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Path(ID) id: Int
    ):
            Deferred<LinkedTreeMap<String, List<List<Double>>>>

    @PUT("/api/devices/{id}/schedule")
    fun setThPtacSchedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int,
            @Body request: ApiThPtacScheduleEntity
    ):
            Deferred<Response<Unit>>

    @PUT("/api/devices/{id}/schedule")
    fun setThCt32Schedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int,
            @Body request: ApiThCt32ScheduleEntity
    ):
            Deferred<Response<Unit>>

    @PUT("/api/devices/{id}/schedule")
    fun setThMitsubishiSchedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int,
            @Body request: ApiThMitsubishiScheduleEntity
    ):
            Deferred<Response<Unit>>

    /**
     * Schedules come back untyped: each element is a LinkedTreeMap filled with Gson's default
     * types. Numbers arrive as Double and nested objects as further LinkedTreeMaps, so an id of 7
     * reads as 7.0 and callers must cast and convert.
     */
    @GET("/api/schedules/")
    fun getSchedules(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Query(encoded = false, value = AUTH) auth: String
    ):
            Deferred<List<LinkedTreeMap<String, Any>>>

    /**
     * saveAsNewSchedule POSTs to the collection, while sendScheduleChanges PUTs the same
     * ApiScheduleEntity to the schedule's own id. Both add an explicit Content-Type header to the
     * usual three.
     */
    @POST("/api/schedules/")
    fun saveAsNewSchedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Body entity: ApiScheduleEntity
    ):
            Deferred<Response<Unit>>

    @PUT("/api/schedules/{id}/")
    fun sendScheduleChanges(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int,
            @Body entity: ApiScheduleEntity
    ):
            Deferred<Response<Unit>>

    /**
     * This delete sends a Content-Type header even though the request has no body.
     */
    @DELETE("/api/schedules/{id}/")
    fun deleteSchedule(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Header(AUTHORIZATION) authOHSC: String,
            @Path(ID) id: Int
    ):
            Deferred<Response<Unit>>

    /**
     * Every device kind is served by the same /api/devices/{id}/data URL. Each data method only
     * names the entity the JSON is parsed into, so the caller picks the method that matches the
     * device.
     */
    @GET("/api/devices/{id}/data")
    fun thermostatCtData(@Header(DATE) date: String,
                         @Header(ACCEPT) accept: String,
                         @Header(AUTHORIZATION) authHeader: String,
                         @Path(ID) id: Int
    ):
            Deferred<ApiThCtEntity>

    @GET("/api/devices/{id}/data")
    fun thermostatMitsubishiData(@Header(DATE) date: String,
                                 @Header(ACCEPT) accept: String,
                                 @Header(AUTHORIZATION) authHeader: String,
                                 @Path(ID) id: Int
    ):
            Deferred<ApiThMitsubishiEntity>

    @GET("/api/devices/{id}/data")
    fun thermostatEmersonData(@Header(DATE) date: String,
                              @Header(ACCEPT) accept: String,
                              @Header(AUTHORIZATION) authHeader: String,
                              @Path(ID) id: Int
    ):
            Deferred<ApiThEmersonEntity>

    /**
     * thermostatMode and sendThermostatHold follow the same PUT pattern as the control calls
     * above. They send ApiThModeEntity and ApiDeviceHoldEntity to thermostat_mode and hold_mode.
     */
    @PUT("/api/devices/{id}/thermostat_mode")
    fun thermostatMode(@Header(DATE) date: String,
                       @Header(ACCEPT) accept: String,
                       @Header(AUTHORIZATION) authHeader: String,
                       @Path(ID) id: Int,
                       @Body request: ApiThModeEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/hold_mode")
    fun sendThermostatHold(@Header(DATE) date: String,
                           @Header(ACCEPT) accept: String,
                           @Header(AUTHORIZATION) authHeader: String,
                           @Path(ID) id: Int,
                           @Body request: ApiDeviceHoldEntity
    ):
            Deferred<ApiEmptyResponseEntity>

    @GET("/api/devices/{id}/data")
    fun thermostatPtacData(@Header(DATE) date: String,
                           @Header(ACCEPT) accept: String,
                           @Header(AUTHORIZATION) authHeader: String,
                           @Path(ID) id: Int
    ):
            Deferred<ApiThPtacEntity>

    /**
     * Meter data lives under /api/meters/ rather than /api/devices/, with the same id path
     * parameter.
     */
    @GET("/api/meters/{id}/data")
    fun meterData(@Header(DATE) date: String,
                  @Header(ACCEPT) accept: String,
                  @Header(AUTHORIZATION) authHeader: String,
                  @Path(ID) id: Int
    ):
            Deferred<ApiMeterEntity>

    @GET("/api/devices/{id}/data")
    fun evChargerData(@Header(DATE) date: String,
                      @Header(ACCEPT) accept: String,
                      @Header(AUTHORIZATION) authHeader: String,
                      @Path(ID) id: Int
    ):
            Deferred<ApiEVChargerEntity>

    @GET("/api/devices/{id}/data")
    fun waterHeaterData(@Header(DATE) date: String,
                        @Header(ACCEPT) accept: String,
                        @Header(AUTHORIZATION) authHeader: String,
                        @Path(ID) id: Int
    ):
            Deferred<ApiWaterHeaterEntity>

    @GET("/api/devices/{id}/data")
    fun poolPumpData(@Header(DATE) date: String,
                     @Header(ACCEPT) accept: String,
                     @Header(AUTHORIZATION) authHeader: String,
                     @Path(ID) id: Int
    ):
            Deferred<ApiPoolPumpEntity>

    /**
     * The parameter order differs here: the second argument is the Authorization value and the
     * third is Accept. Retrofit binds by annotation, so swapping them at a call site sends each
     * value under the other header name.
     */
    @GET("/api/devices/{id}/data")
    fun newSkySnapData(@Header(DATE) date: String,
                       @Header(AUTHORIZATION) authHeader: String,
                       @Header(ACCEPT) accept: String,
                       @Path(ID) id: Int
    ):
            Deferred<ApiSkySnapEntity>

    /**
     * deviceDimmer and deviceRelay add an explicit Content-Type header to the usual three and
     * parse the reply into ApiEmptyResponseEntity.
     */
    @PUT("/api/devices/{id}/dimmer")
    fun deviceDimmer(@Header(DATE) date: String,
                     @Header(ACCEPT) accept: String,
                     @Header(CONTENT_TYPE) contentType: String,
                     @Header(AUTHORIZATION) authOHSC: String,
                     @Path(ID) id: Int,
                     @Body entity: ApiDevicesDimmer
    ):
            Deferred<ApiEmptyResponseEntity>

    @PUT("/api/devices/{id}/relay")
    fun deviceRelay(@Header(DATE) date: String,
                    @Header(ACCEPT) accept: String,
                    @Header(CONTENT_TYPE) contentType: String,
                    @Header(AUTHORIZATION) authOHSC: String,
                    @Path(ID) id: Int,
                    @Body entity: ApiDevicesRelay
    ):
            Deferred<ApiEmptyResponseEntity>

    /**
     * The graph calls add the b, e and g query parameters to the data URL. Retrofit
     * percent-encodes the b and e Strings and sends g as its decimal text. This call returns a
     * list of entities, not a map.
     */
    @GET("/api/devices/{id}/data")
    fun getNewSnapGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<List<ApiGraphNewSnap>>


    /**
     * Each list element is its own sorted map, so keys are ordered within one element but not
     * across the list.
     */
    @GET("/api/meters/{id}/data")
    fun getMeterGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<List<SortedMap<String, ApiGraphMeterEagle>>>

    /**
     * For a SortedMap, Gson builds a TreeMap, so keys sort as plain strings rather than numbers:
     * "10" comes before "9".
     */
    @GET("/api/devices/{id}/data")
    fun getThCtGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<SortedMap<String, ApiGraphThCt>>

    /**
     * This request is the same as getThCtGraph; only the entity parsed for each key differs.
     */
    @GET("/api/devices/{id}/data")
    fun getThEmersonGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<SortedMap<String, ApiGraphThEmerson>>

    /**
     * Like the other thermostat graph calls, this returns string-ordered keys; here the values
     * parse into ApiGraphThPtac.
     */
    @GET("/api/devices/{id}/data")
    fun getThPtacGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<SortedMap<String, ApiGraphThPtac>>

    @GET("/api/devices/{id}/data")
    fun getWaterHeaterGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<SortedMap<String, ApiGraphWaterHeater>>

    /**
     * This call uses the same b, e and g parameters and string key ordering as the other graph
     * calls, with values parsed into ApiGraphEVCharger.
     */
    @GET("/api/devices/{id}/data")
    fun getEVChargerGraph(
            @Path(ID) id: Int,
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Query(B) b: String,
            @Query(E) e: String,
            @Query(G) g: Int
    ):
            Deferred<SortedMap<String, ApiGraphEVCharger>>

    /**
     * Version information comes from its own device sub-path and is parsed into
     * ApiDeviceVersionEntity, not from the data URL.
     */
    @GET("/api/devices/{id}/version")
    fun getDeviceVersion(
            @Header(DATE) date: String,
            @Header(ACCEPT) accept: String,
            @Header(AUTHORIZATION) authHeader: String,
            @Path(ID) id: Int
    ):
            Deferred<ApiDeviceVersionEntity>

    /**
     * Queries the device collection with the mac query parameter. The reply is parsed into
     * ApiEmptyResponseEntity rather than into a device list.
     */
    @GET("/api/devices/")
    fun checkMacDevice(@Header(DATE) date: String,
                 @Header(ACCEPT) accept: String,
                 @Header(AUTHORIZATION) authHeader: String,
                 @Query(encoded = false, value = MAC) mac: String):
            Deferred<ApiEmptyResponseEntity>

    /**
     * regDevice POSTs to the same collection as addDevice, but sends no Accept header and takes an
     * ApiRegDeviceToEntity body.
     */
    @POST("/api/devices/")
    fun regDevice(@Header(DATE) date: String,
                  @Header(AUTHORIZATION) authOHSC: String,
                  @Body body: ApiRegDeviceToEntity): Deferred<Response<Unit>>

    /**
     * ID must match the {id} placeholder in each path, because Retrofit substitutes path
     * parameters by name. B, E and G are the graph query names.
     */
    companion object {
        private const val DATE = "Date"
        private const val ID = "id"
        private const val ACCEPT = "Accept"
        private const val AUTH = "auth"
        private const val AUTHORIZATION = "Authorization"
        private const val ORG = "org"
        private const val B = "b"
        private const val E = "e"
        private const val G = "g"
        private const val CONTENT_TYPE = "Content-Type"
        private const val MAC = "mac"
    }
}
