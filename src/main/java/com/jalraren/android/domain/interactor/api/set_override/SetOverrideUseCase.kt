/*
 * Declares the contract for applying one override value to a set of device ids, answered by a
 * deferred empty response.
 */
package com.jalraren.android.domain.interactor.api.set_override

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface SetOverrideUseCase {
    fun setUserOverride(deviceIds: IntArray, userOverride : Int) : Deferred<ApiEmptyResponseEntity>
}
