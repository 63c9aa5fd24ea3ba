/*
 * Adds a meter through a suspend call that yields a deferred Retrofit response with no body.
 */
package com.jalraren.android.domain.interactor.api.add_device_meter

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface AddMeterUseCase {
    suspend fun addMeter(group: Int, type: Int, mac: String, name: String, mdl: String, mfg: String, url: String): Deferred<Response<Unit>>
}
