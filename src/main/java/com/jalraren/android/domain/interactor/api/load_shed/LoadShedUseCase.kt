/*
 * Declares a load-shed call taking email, password and id arrays plus a state, returning a
 * Deferred empty response.
 */
package com.jalraren.android.domain.interactor.api.load_shed

import com.jalraren.android.data.api.entity.ApiEmptyResponseEntity
import kotlinx.coroutines.Deferred

interface LoadShedUseCase {
    suspend fun loadShed(emails: Array<String>, passwords: Array<String>, ids: IntArray, state: Int): Deferred<ApiEmptyResponseEntity>
}
