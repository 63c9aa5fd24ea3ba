/*
 * Declares the view model calls the EV charger overview makes for power level, load shed and user
 * override, plus its factory type.
 */
package com.jalraren.android.ui.fragment.overview.ev_charger

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface EVChargerOverviewViewModel : BaseOverviewViewModel {

    fun powerLevel(position: Int)

    fun loadShed(isChecked: Boolean)

    fun updateUserOverride(isChecked: Boolean)

    interface Factory : ViewModelProvider.Factory
}
