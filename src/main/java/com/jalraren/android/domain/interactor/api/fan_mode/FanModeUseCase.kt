/*
 * Declares a fan mode request that takes email, password and id arrays plus one integer mode, and
 * returns an empty response as a Deferred.
 */
package com.jalraren.android.domain.interactor.api.fan_mode

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity

import kotlinx.coroutines.Deferred

interface FanModeUseCase {
    suspend fun fanMode(emails: Array<String>,passwords: Array<String>,ids: IntArray, fanMode:Int): Deferred<ApiEmptyResponseEntity>
}
