/*
 * Declares a suspending camera update that takes a numeric id, group and home plus five string
 * fields, and yields a Deferred edit-camera response.
 */
package com.jalraren.android.domain.interactor.api.edit_camera

import com.jalraren.android.data.api.entity.ApiEditCameraResponseEntity
import kotlinx.coroutines.Deferred

interface EditCameraUseCase {
    suspend fun updateCamera(
        id:Int,
        group: Int,
        home : Int,
        name: String,
        auth: String,
        mfg: String,
        mdl: String,
        url: String
    ): Deferred<ApiEditCameraResponseEntity>
}
