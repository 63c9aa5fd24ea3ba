/*
 * Forwards each FirmwareRepository call to ApiDeviceService and returns the service's Deferred
 * unchanged, so awaiting and error handling stay with the caller. Every request gets a fresh
 * timestamp string from AuthorizationUtils. All methods except sendCode also pass the access token
 * held by PreferenceRepository. The class keeps no state beyond the two injected dependencies.
 */
package com.jalraren.android.repository.firmware

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.provison.ApiConfigNetwork
import com.jalraren.android.data.api.entity.provison.ApiSendCodeEntity
import com.jalraren.android.data.api.entity.provison.ApiSendCodeRequestEntity
import com.jalraren.android.data.api.entity.provison.ApiVisibleNetworks
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishResponseEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareVersionEntity
import com.jalraren.android.data.api.service.ApiDeviceService
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.util.AuthorizationUtils
import javax.inject.Inject
import kotlinx.coroutines.Deferred

/**
 * Firmware Repository implementation.
 */
class FirmwareRepositoryImpl @Inject constructor(
    private val apiDeviceService: ApiDeviceService,
    private val appPreference: PreferenceRepository
) : FirmwareRepository {

    /**
     * Wraps the code in ApiSendCodeRequestEntity and sends the text/plain content type in place of
     * an access token, unlike every other method here.
     */
    override fun sendCode(code: String): Deferred<ApiSendCodeEntity> {
        return apiDeviceService.sendCode(
            CONTENT_TYPE_VALUE, AuthorizationUtils.getTimestampString(), ApiSendCodeRequestEntity(code)
        )
    }

    /**
     * appPreference.accessToken is read anew on each call, so a token changed in preferences is
     * used by the next request.
     */
    override fun firmwareVersion(): Deferred<ApiFirmwareVersionEntity> {
        return apiDeviceService.firmwareVersion(
            appPreference.accessToken, AuthorizationUtils.getTimestampString()
        )
    }

    override fun configNetwork(): Deferred<ApiConfigNetwork> {
        return apiDeviceService.configNetwork(
            appPreference.accessToken, AuthorizationUtils.getTimestampString()
        )
    }

    override fun visibleNetworks(): Deferred<ApiVisibleNetworks> {
        return apiDeviceService.visibleNetworks(
            appPreference.accessToken, AuthorizationUtils.getTimestampString()
        )
    }

    /**
     * The entity goes between the token and the timestamp here and in finishFirmware, following
     * the service method's parameter order.
     */
    override fun startFirmware(entity: ApiFirmwareStartRequestEntity): Deferred<ApiEmptyResponseEntity> {
        return apiDeviceService.startFirmware(
            appPreference.accessToken, entity, AuthorizationUtils.getTimestampString()
        )
    }

    override fun finishFirmware(entity: ApiFirmwareFinishRequestEntity): Deferred<ApiFirmwareFinishResponseEntity> {
        return apiDeviceService.finishFirmware(
            appPreference.accessToken, entity, AuthorizationUtils.getTimestampString()
        )
    }

    /**
     * CONTENT_TYPE_VALUE is used only by sendCode.
     */
    companion object {
        private const val CONTENT_TYPE_VALUE = "text/plain"
    }
}
