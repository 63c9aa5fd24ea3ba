/*
 * Declares the EV chargers view model contract and the factory type the fragment gets injected.
 */
package com.jalraren.android.ui.fragment.device.ev_chargers

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface EVChargersViewModel : BaseDevicesViewModel {
    interface Factory : ViewModelProvider.Factory
}
