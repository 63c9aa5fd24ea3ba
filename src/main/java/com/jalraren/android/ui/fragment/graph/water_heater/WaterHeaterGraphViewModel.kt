/*
 * Water heater graph view model contract: the base graph contract plus a provider factory type.
 */
package com.jalraren.android.ui.fragment.graph.water_heater

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface WaterHeaterGraphViewModel : BaseGraphViewModel {

    interface Factory : ViewModelProvider.Factory
}
