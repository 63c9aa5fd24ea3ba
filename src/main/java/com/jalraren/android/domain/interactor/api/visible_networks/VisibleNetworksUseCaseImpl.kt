/*
 * Gets visible networks from the firmware repository rather than the cloud repository. The call
 * takes no arguments and runs on the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.visible_networks

import com.jalraren.android.data.api.entity.provison.ApiVisibleNetworks
import com.jalraren.android.repository.firmware.FirmwareRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisibleNetworksUseCaseImpl @Inject constructor(
    private val firmwareRepository: FirmwareRepository
) : VisibleNetworksUseCase {

    override suspend fun visibleNetworks(): Deferred<ApiVisibleNetworks> {
        // The repository's Deferred is returned as it is, so callers await it to get the networks.
        return withContext(Dispatchers.IO) {
            firmwareRepository.visibleNetworks()
        }
    }

}
