/*
 * Implements the camera update by passing every field to the injected cloud repository inside an
 * IO-dispatcher context.
 */
package com.jalraren.android.domain.interactor.api.edit_camera

import com.jalraren.android.data.api.entity.ApiEditCameraResponseEntity
import com.jalraren.android.repository.cloud.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditCameraUseCaseImpl @Inject constructor(
        private  val cloudRepository: CloudRepository) : EditCameraUseCase {

    override suspend fun updateCamera(
        id: Int,
        group: Int,
        home: Int,
        name: String,
        auth: String,
        mfg: String,
        mdl: String,
        url: String
    ): Deferred<ApiEditCameraResponseEntity> = withContext(Dispatchers.IO){
        // Argument order must match the repository signature exactly; the five String parameters
        // share a type, so a swap would still compile.
        cloudRepository.updateCamera(id, group, home,name, auth, mfg, mdl,url)
    }
}
