/*
 * Declares the camera details view-model contract, plus a factory interface that injection can ask
 * for by type.
 */
package com.jalraren.android.ui.fragment.details.camera

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface CameraDetailsViewModel : BaseDetailsViewModel {
    interface Factory: ViewModelProvider.Factory
}
