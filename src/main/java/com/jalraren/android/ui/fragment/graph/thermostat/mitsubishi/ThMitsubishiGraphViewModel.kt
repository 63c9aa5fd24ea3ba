/*
 * Declares the Mitsubishi graph view model contract and the factory type that Dagger injects to
 * create it.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface ThMitsubishiGraphViewModel : BaseGraphViewModel {

    interface Factory : ViewModelProvider.Factory
}
