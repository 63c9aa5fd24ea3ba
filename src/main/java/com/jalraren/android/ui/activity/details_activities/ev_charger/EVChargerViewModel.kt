/*
 * Declares the EV charger details view model and a factory type for injecting it.
 */
package com.jalraren.android.ui.activity.details_activities.ev_charger

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface EVChargerViewModel : BaseDetailsViewModel {

    interface Factory : ViewModelProvider.Factory

}
