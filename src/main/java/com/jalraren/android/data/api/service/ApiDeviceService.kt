/*
 * Declares the Retrofit endpoints the app calls on a device's local HTTP server to send a code,
 * read its network configuration, list visible networks, read the firmware version, and post
 * firmware start and finish bodies. Each method returns a Deferred, so the caller starts the
 * request and awaits the parsed entity later. Every call carries a "t" query value that the caller
 * passes as a timestamp string. sendCode sets a Content-Type header, while the other five send an
 * Authorization token.
 */
package com.jalraren.android.data.api.service

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.provison.ApiConfigNetwork
import com.jalraren.android.data.api.entity.provison.ApiSendCodeEntity
import com.jalraren.android.data.api.entity.provison.ApiSendCodeRequestEntity
import com.jalraren.android.data.api.entity.provison.ApiVisibleNetworks
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishResponseEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareVersionEntity
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiDeviceService {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, which drops any path
     * segment in the base URL.
     */
    @POST("/scn/config/code")
    fun sendCode(@Header(CONTENT_TYPE) contentType: String, @Query("t") timestamp: String, @Body entity: ApiSendCodeRequestEntity): Deferred<ApiSendCodeEntity>

    @GET("/gainspan/system/config/network")
    fun configNetwork(@Header(AUTHORIZATION) token: String, @Query("t") timestamp: String): Deferred<ApiConfigNetwork>

    @GET("/gainspan/system/prov/ap_list")
    fun visibleNetworks(@Header(AUTHORIZATION) token: String, @Query("t") timestamp: String): Deferred<ApiVisibleNetworks>

    @GET("/gainspan/system/firmware/version")
    fun firmwareVersion(@Header(AUTHORIZATION) token: String, @Query("t") timestamp: String): Deferred<ApiFirmwareVersionEntity>

    /**
     * startFirmware and finishFirmware post to the same path that configNetwork reads; only the
     * body type and the expected response type tell them apart.
     */
    @POST("/gainspan/system/config/network")
    fun startFirmware(@Header(AUTHORIZATION) token: String, @Body entity: ApiFirmwareStartRequestEntity, @Query("t") timestamp: String): Deferred<ApiEmptyResponseEntity>

    @POST("/gainspan/system/config/network")
    fun finishFirmware(@Header(AUTHORIZATION) token: String, @Body entity: ApiFirmwareFinishRequestEntity, @Query("t") timestamp: String): Deferred<ApiFirmwareFinishResponseEntity>

    companion object {

        // These are const val because annotation arguments such as @Header must be compile-time
        // constants.
        private const val AUTHORIZATION = "Authorization"
        private const val CONTENT_TYPE = "Content-Type"

    }
}
