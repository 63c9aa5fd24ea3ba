/*
 * Declares the calls used during device provisioning: sending a code, reading the firmware
 * version, network configuration and visible networks, and starting and finishing a firmware
 * update. Each method returns a Deferred that the caller must await.
 */
package com.jalraren.android.repository.firmware

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import com.jalraren.android.data.api.entity.provison.ApiConfigNetwork
import com.jalraren.android.data.api.entity.provison.ApiSendCodeEntity
import com.jalraren.android.data.api.entity.provison.ApiVisibleNetworks
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareFinishResponseEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareStartRequestEntity
import com.jalraren.android.data.api.entity.provison.firmware.ApiFirmwareVersionEntity
import kotlinx.coroutines.Deferred

/**
 * Firmware Repository interface
 */
interface FirmwareRepository {

    fun sendCode(code: String): Deferred<ApiSendCodeEntity>

    fun firmwareVersion(): Deferred<ApiFirmwareVersionEntity>

    fun configNetwork(): Deferred<ApiConfigNetwork>

    fun visibleNetworks(): Deferred<ApiVisibleNetworks>

    /**
     * Resolves to an empty response entity, while finishFirmware resolves to its own response
     * entity.
     */
    fun startFirmware(entity: ApiFirmwareStartRequestEntity): Deferred<ApiEmptyResponseEntity>

    fun finishFirmware(entity: ApiFirmwareFinishRequestEntity): Deferred<ApiFirmwareFinishResponseEntity>

}
