/*
 * Camera view model contract, adding nothing to the base, plus a Factory type for injection.
 */
package com.jalraren.android.ui.activity.details_activities.camera

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface CameraViewModel : BaseDetailsViewModel {

    interface Factory : ViewModelProvider.Factory

}
