/*
 * Declares the meter details view model contract and the factory type that the activity injects.
 */
package com.jalraren.android.ui.activity.details_activities.meter

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface MeterEagleViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
