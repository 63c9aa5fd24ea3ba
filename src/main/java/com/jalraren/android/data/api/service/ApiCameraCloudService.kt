/*
 * Declares Retrofit GET calls sent straight to a camera. Each call takes its target address at
 * call time through @Url, six header values from the caller and a query map. cameraPreset and
 * cameraMove return Response<Unit>, so the caller checks the status itself, while getCameraPresets
 * returns the body text as a String.
 */
package com.jalraren.android.data.api.service

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

// For requests, directly to camera
interface ApiCameraCloudService {
    @GET
    fun cameraPreset(@Url url: String,
                     @Header(HOST) host: String,
                     @Header(CONNECTION) connection: String,
                     @Header(ACCEPT_ENCODING) acceptEncoding: String,
                     @Header(USER_AGENT) userAgent: String,
                     @Header(CONTENT_TYPE) contentType: String,
                     @Header(AUTHORIZATION) auth: String,
                     @QueryMap(encoded = false) options: Map<String, String>
    ): Deferred<Response<Unit>>

    @GET
    fun cameraMove(@Url url: String,
                   @Header(HOST) host: String,
                   @Header(CONNECTION) connection: String,
                   @Header(ACCEPT_ENCODING) acceptEncoding: String,
                   @Header(USER_AGENT) userAgent: String,
                   @Header(CONTENT_TYPE) contentType: String,
                   @Header(AUTHORIZATION) auth: String,
                   @QueryMap(encoded = false) options: Map<String, String>
    ): Deferred<Response<Unit>>

    @GET
    fun getCameraPresets(@Url url: String,
                   @Header(HOST) host: String,
                   @Header(CONNECTION) connection: String,
                   @Header(ACCEPT_ENCODING) acceptEncoding: String,
                   @Header(USER_AGENT) userAgent: String,
                   @Header(CONTENT_TYPE) contentType: String,
                   @Header(AUTHORIZATION) auth: String,
                   @QueryMap(encoded = false) options: Map<String, String>
    ): Deferred<String>

    companion object {
        const val CAMERA_URL = "/axis-cgi/com/ptz.cgi"

        // Header names stay private, so callers pass only the values, in the parameter order
        // shown.
        private const val HOST = "Host"
        private const val CONNECTION = "Connection"
        private const val ACCEPT_ENCODING = "Accept-Encoding"
        private const val USER_AGENT = "User-Agent"
        private const val CONTENT_TYPE = "Content-Type"
        private const val AUTHORIZATION = "Authorization"
    }
}
