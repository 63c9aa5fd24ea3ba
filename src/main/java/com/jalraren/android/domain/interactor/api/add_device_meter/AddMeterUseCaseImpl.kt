/*
 * Adds a meter by passing every argument unchanged, in the same order, to the cloud repository on
 * the IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.add_device_meter

import com.jalraren.android.repository.cloud.CloudRepository

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class AddMeterUseCaseImpl @Inject constructor(val cloudRepository: CloudRepository) : AddMeterUseCase {
    /**
     * The Deferred is returned without being awaited, so the caller must await it and check the
     * response for failure.
     */
    override suspend fun addMeter(group: Int, type: Int, mac: String, name: String, mdl: String, mfg: String, url: String): Deferred<Response<Unit>> =
        withContext(Dispatchers.IO) { cloudRepository.addMeter(group, type, mac, name, mdl, mfg, url) }
}
