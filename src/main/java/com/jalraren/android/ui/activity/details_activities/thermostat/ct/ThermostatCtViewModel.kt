/*
 * Declares the CT thermostat view model contract and the Factory type that Dagger injects into the
 * activity.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ct

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface ThermostatCtViewModel : BaseDetailsViewModel {

    interface Factory : ViewModelProvider.Factory

}
