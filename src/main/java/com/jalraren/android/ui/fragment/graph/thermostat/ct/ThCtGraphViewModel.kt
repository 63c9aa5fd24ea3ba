/*
 * The view model type the thermostat graph fragment asks for, plus a factory type for injection.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ct

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface ThCtGraphViewModel : BaseGraphViewModel {
    interface Factory : ViewModelProvider.Factory
}
