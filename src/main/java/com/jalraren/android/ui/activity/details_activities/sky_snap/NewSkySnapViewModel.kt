/*
 * Declares the view model contract for the sky snap details screen, plus a factory interface the
 * activity can inject.
 */
package com.jalraren.android.ui.activity.details_activities.sky_snap

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface NewSkySnapViewModel : BaseDetailsViewModel{

    interface Factory : ViewModelProvider.Factory

}
