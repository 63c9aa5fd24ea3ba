/*
 * Declares the PTAC schedule view model contract, adding only the Factory type that the fragment's
 * injected vmFactory must implement.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ptac

import androidx.lifecycle.ViewModelProvider

import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModel

interface ThPtacScheduleViewModel : BaseScheduleViewModel {
    interface Factory : ViewModelProvider.Factory
}
