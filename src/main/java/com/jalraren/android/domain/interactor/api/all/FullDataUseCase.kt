/*
 * Contract for fetching the full data set as a pending list of ApiFullData records.
 */
package com.jalraren.android.domain.interactor.api.all

import com.jalraren.android.data.api.entity.login.ApiFullData
import kotlinx.coroutines.Deferred

interface FullDataUseCase {

    suspend fun fullData(): Deferred<List<ApiFullData>>

}
