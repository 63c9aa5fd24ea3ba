/*
 * Declares the PTAC graph view model contract and the factory type that Dagger injects to create
 * it.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ptac

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface ThPtacGraphViewModel : BaseGraphViewModel {

    interface Factory : ViewModelProvider.Factory
}
