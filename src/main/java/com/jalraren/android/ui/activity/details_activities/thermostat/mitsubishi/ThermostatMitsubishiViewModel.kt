/*
 * Marker interfaces that name the Mitsubishi thermostat view model and its factory for injection.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface ThermostatMitsubishiViewModel: BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
