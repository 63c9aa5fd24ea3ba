/*
 * Declares the camera screen's view model: recall a preset by number, move the camera, and a
 * factory type for ViewModelProviders.
 */
package com.jalraren.android.ui.fragment.overview.camera

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.domain.enums.CameraMoveType
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface CameraOverviewViewModel : BaseOverviewViewModel {

    fun cameraPreset(presetNo: Int)

    fun cameraMove(move: CameraMoveType)

    interface Factory : ViewModelProvider.Factory
}
