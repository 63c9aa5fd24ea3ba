/*
 * Declares the contract for checking a MAC string, yielding a pending empty-body response.
 */
package com.jalraren.android.domain.interactor.api.check_mac

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity

import kotlinx.coroutines.Deferred

interface CheckMacUseCase {
    suspend fun checkMac(mac: String): Deferred<ApiEmptyResponseEntity>
}
