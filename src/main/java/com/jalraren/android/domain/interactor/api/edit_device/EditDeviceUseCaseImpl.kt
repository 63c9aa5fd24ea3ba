/*
 * Implements the device update as a single IO-dispatched hand-off to the injected cloud
 * repository, returning its Deferred as is.
 */
package com.jalraren.android.domain.interactor.api.edit_device

import com.jalraren.android.data.api.entity.ApiEditDeviceResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditDeviceUseCaseImpl @Inject constructor(
        private  val cloudRepository: CloudRepository) : EditDeviceUseCase {

    override suspend fun updateDevice(
        id: Int,
        group: Int,
        type: Int,
        mac: String,
        name: String
    ): Deferred<ApiEditDeviceResponseEntity> = withContext(Dispatchers.IO) {
        // The id, group and type arguments are all Ints and mac and name are both Strings, so
        // reordering them here still compiles but passes mismatched values.
        cloudRepository.updateDevice(id, group, type, mac, name)
    }
}
