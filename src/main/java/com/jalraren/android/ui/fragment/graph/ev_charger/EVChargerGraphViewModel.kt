/*
 * View model contract for EV charger graphs, with its own injectable factory type.
 */
package com.jalraren.android.ui.fragment.graph.ev_charger

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface EVChargerGraphViewModel : BaseGraphViewModel {
    interface Factory : ViewModelProvider.Factory
}
