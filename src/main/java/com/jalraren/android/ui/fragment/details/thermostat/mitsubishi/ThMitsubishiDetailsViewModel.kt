/*
 * Declares the details view model contract and the factory interface its fragment gets injected to
 * create it.
 */
package com.jalraren.android.ui.fragment.details.thermostat.mitsubishi

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface ThMitsubishiDetailsViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
