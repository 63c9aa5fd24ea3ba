/*
 * Contract for adding a group; callers get a pending Retrofit response with no body.
 */
package com.jalraren.android.domain.interactor.api.add_group

import kotlinx.coroutines.Deferred
import retrofit2.Response

interface AddGroupUseCase {
    suspend fun addGroup(id: Int, user: Int, type: Int, name: String, parent: Int, location: String): Deferred<Response<Unit>>
}
