/*
 * Declares the water heater view model contract and a factory type that Dagger can inject for the
 * provider.
 */
package com.jalraren.android.ui.activity.details_activities.water_heater

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface WaterHeaterViewModel : BaseDetailsViewModel {

    interface Factory : ViewModelProvider.Factory
}
