/*
 * Defines the pool-pump view-model contract on the shared device model, with a nested factory type
 * used for injection.
 */
package com.jalraren.android.ui.fragment.device.pool_pumps

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface PoolPumpsViewModel : BaseDevicesViewModel {
    interface Factory : ViewModelProvider.Factory
}
