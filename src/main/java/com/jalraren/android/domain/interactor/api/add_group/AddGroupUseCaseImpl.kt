/*
 * Adds a group by forwarding all six arguments, in the same order, to the cloud repository on the
 * IO dispatcher.
 */
package com.jalraren.android.domain.interactor.api.add_group

import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AddGroupUseCaseImpl @Inject constructor(
    val cloudRepository: CloudRepository
) : AddGroupUseCase {

    override suspend fun addGroup(id: Int, user: Int, type: Int, name: String, parent: Int,
                                  location: String): Deferred<Response<Unit>> {

        // The Deferred comes back unawaited, so any failure or status code only appears when the
        // caller awaits it, not while this call runs.
        return withContext(Dispatchers.IO) {
            cloudRepository.addGroup(id, user, type, name, parent, location)
        }
    }

}
