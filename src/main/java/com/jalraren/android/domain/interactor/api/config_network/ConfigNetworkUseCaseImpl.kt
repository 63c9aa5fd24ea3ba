/*
 * Asks the firmware repository, not the cloud one, for the network configuration, and makes that
 * call on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.config_network

import com.jalraren.android.data.api.entity.provison.ApiConfigNetwork
import com.jalraren.android.repository.firmware.FirmwareRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigNetworkUseCaseImpl @Inject constructor(private val firmwareRepository: FirmwareRepository) :
    ConfigNetworkUseCase {
    override suspend fun configNetwork(): Deferred<ApiConfigNetwork> {
        // The Deferred from firmwareRepository is the block's last expression and is returned to
        // the caller unawaited.
        return withContext(Dispatchers.IO) {
            firmwareRepository.configNetwork()
        }
    }
}
