/*
 * Declares a request for EV charger data that takes email, password and id lists and returns a
 * Deferred list.
 */
package com.jalraren.android.domain.interactor.api.ev_charger

import com.jalraren.android.data.api.entity.device.ApiEVChargerEntity

import kotlinx.coroutines.Deferred

interface EVChargerUseCase {
    suspend fun evChargersData(emails: List<String>,passwords: List<String>,ids: List<Int>): Deferred<List<ApiEVChargerEntity>>
}
