/*
 * Adds the PTAC thermostat view model and its typed provider factory to the shared base contract.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.ptac

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface ThermostatPtacViewModel : BaseDetailsViewModel {

    interface Factory : ViewModelProvider.Factory
}
