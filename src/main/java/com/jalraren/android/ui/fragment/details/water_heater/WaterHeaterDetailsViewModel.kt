/*
 * Types the water heater details view model and its factory as interfaces that can be injected.
 */
package com.jalraren.android.ui.fragment.details.water_heater

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface WaterHeaterDetailsViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
