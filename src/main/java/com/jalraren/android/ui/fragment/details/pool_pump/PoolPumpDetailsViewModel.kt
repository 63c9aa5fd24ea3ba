/*
 * Declares the pool pump details view model contract, adding only a nested factory type for
 * injection.
 */
package com.jalraren.android.ui.fragment.details.pool_pump

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface PoolPumpDetailsViewModel : BaseDetailsViewModel {

	interface Factory : ViewModelProvider.Factory

}
