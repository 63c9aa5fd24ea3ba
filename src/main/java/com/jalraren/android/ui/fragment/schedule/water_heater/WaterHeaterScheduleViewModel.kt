/*
 * Declares the water heater schedule view model contract, with a Factory type that the fragment's
 * injected vmFactory must implement.
 */
package com.jalraren.android.ui.fragment.schedule.water_heater

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModel

interface WaterHeaterScheduleViewModel : BaseScheduleViewModel {
    interface Factory : ViewModelProvider.Factory
}
