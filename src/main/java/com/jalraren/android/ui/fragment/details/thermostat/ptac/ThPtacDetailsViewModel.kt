/*
 * Types the PTAC details view model and its factory as interfaces that can be injected.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ptac

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface ThPtacDetailsViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
