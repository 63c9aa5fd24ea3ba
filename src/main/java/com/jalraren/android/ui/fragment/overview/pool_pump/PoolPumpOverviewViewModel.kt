/*
 * Declares the actions the pool pump overview sends: power level by spinner index and the load
 * shed and user override toggles.
 */
package com.jalraren.android.ui.fragment.overview.pool_pump

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface PoolPumpOverviewViewModel : BaseOverviewViewModel {
  fun powerLevel(position: Int)
  fun loadShed(isChecked: Boolean)
  fun updateUserOverride(isChecked: Boolean)

  interface Factory : ViewModelProvider.Factory
}
