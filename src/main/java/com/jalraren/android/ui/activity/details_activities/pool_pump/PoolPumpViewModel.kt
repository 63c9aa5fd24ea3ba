/*
 * Pool pump view model contract, plus the factory type the activity injects to create it.
 */
package com.jalraren.android.ui.activity.details_activities.pool_pump

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsViewModel

interface PoolPumpViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
