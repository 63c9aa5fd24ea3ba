/*
 * Declares the Emerson graph view model contract and the factory type that Dagger injects to
 * create it.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.emerson

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface ThEmersonGraphViewModel : BaseGraphViewModel {

    interface Factory : ViewModelProvider.Factory
}
