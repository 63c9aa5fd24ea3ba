/*
 * Builds the app-wide network clients as singletons. One OkHttpClient, one Gson and one
 * CoCallAdapterFactory feed five Retrofit services. Each service takes its base URL from a system
 * property with a fixed default, and has its own converter: Gson for the cloud, test and portal
 * APIs, non-strict SimpleXML for the device API, and a string converter for the camera cloud API.
 * An SNS client is also built, with Cognito credentials whose pool id comes from a native library
 * loaded in the companion's init block.
 */
package com.jalraren.android.di.module

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jalraren.android.SCNApplication
import com.jalraren.android.data.api.converter.CoCallAdapterFactory
import com.jalraren.android.data.api.converter.StringConverterFactory
import com.jalraren.android.data.api.service.ApiCameraCloudService
import com.jalraren.android.data.api.service.ApiCloudService
import com.jalraren.android.data.api.service.ApiDeviceService
import com.jalraren.android.data.api.service.ApiPortalService
import com.jalraren.android.data.api.service.ApiTestService
import com.jalraren.android.domain.annotation.AnnotationExclusionStrategy

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Module
class ApiModule(private val app: SCNApplication) {

    companion object {
        /**
         * Retrofit will not build without a base URL, so the camera cloud service gets this fixed
         * one; its path ends in "/", as Retrofit requires.
         */
        private const val DEFAULT_BASE_URL = "http://localhost/"
        /**
         * In seconds, and used for both the read and the connect timeout.
         */
        private const val HTTP_TIMEOUT = 30

        init {
            // Must run before awsCognitoIdentityPoolId is called, or that external call fails with
            // UnsatisfiedLinkError; being in the companion's init, it runs once per process.
            System.loadLibrary("native-lib")
        }
    }

    @Provides
    @Singleton
    fun provideApiCloudCoroutinesService(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory, callAdapterFactory: CoCallAdapterFactory): ApiCloudService =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("scn.api.cloud", "https://api.cloud.example"))
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(ApiCloudService::class.java)

    @Provides
    @Singleton
    fun provideApiTestService(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory, callAdapterFactory: CoCallAdapterFactory): ApiTestService =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("scn.api.test", "https://app.cloud.example"))
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(ApiTestService::class.java)

    @Provides
    @Singleton
    fun provideApiPortalService(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory,callAdapterFactory: CoCallAdapterFactory): ApiPortalService =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("scn.api.portal", "https://my.cloud.example"))
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(ApiPortalService::class.java)

    @Provides
    @Singleton
    fun provideApiDeviceService(okHttpClient: OkHttpClient, callAdapterFactory: CoCallAdapterFactory): ApiDeviceService =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("scn.api.device", "http://10.10.1.1:80"))
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(Persister(AnnotationStrategy())))
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(ApiDeviceService::class.java)

    @Provides
    @Singleton
    fun provideApiCameraCloudService(okHttpClient: OkHttpClient,callAdapterFactory: CoCallAdapterFactory):ApiCameraCloudService =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(DEFAULT_BASE_URL)
            .addConverterFactory(StringConverterFactory())
            .addCallAdapterFactory(callAdapterFactory)
            .build()
            .create(ApiCameraCloudService::class.java)

    /**
     * Built from the same Gson as the converter factory, so the call adapter reads JSON under the
     * same exclusion rules.
     */
    @Provides
    @Singleton
    fun provideCoroutineCallAdapterFactory(gson: Gson) = CoCallAdapterFactory(gson)

    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory =GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideOkHttpClient(stethoInterceptor: StethoInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().apply {
            // With 30, a connection not made within 30 seconds, or a read that stalls for 30
            // seconds, fails the call.
            readTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.SECONDS)
            connectTimeout(HTTP_TIMEOUT.toLong(), TimeUnit.SECONDS)
        }.build()

    @Provides
    @Singleton
    fun provideStethoInterceptor() = StethoInterceptor()

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    @Provides
    @Singleton
    fun provideAmazonSNSClient() = AmazonSNSClient(
        CognitoCachingCredentialsProvider(
            app,
            awsCognitoIdentityPoolId(),
            Regions.US_EAST_1
        )
    ).apply {
        setRegion(Region.getRegion(Regions.US_EAST_1))
    }

    /**
     * Every JSON service and the call adapter share this instance, so the exclusion strategy
     * applies to all JSON they handle. Without HTML escaping, the text a request is signed over and
     * the body sent are the same bytes.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setExclusionStrategies(AnnotationExclusionStrategy()).disableHtmlEscaping().create()

    /**
     * Not scoped, so each injection point gets a fresh StringBuilder; a shared one would carry
     * text from one user to the next.
     */
    @Provides
    fun provideStringBuilder() = StringBuilder()


    // Cognito identity pool id supplied by the native library
    private external fun awsCognitoIdentityPoolId(): String
}
