/*
 * Declares the meter details view model contract and a factory type that the fragment can inject.
 */
package com.jalraren.android.ui.fragment.details.meter

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface MeterEagleDetailsViewModel: BaseDetailsViewModel {

    interface Factory: ViewModelProvider.Factory
}
