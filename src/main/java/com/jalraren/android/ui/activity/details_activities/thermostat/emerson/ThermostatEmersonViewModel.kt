/*
 * Declares the thermostat details view model contract and the factory type the activity injects to
 * create it.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.emerson

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface ThermostatEmersonViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
