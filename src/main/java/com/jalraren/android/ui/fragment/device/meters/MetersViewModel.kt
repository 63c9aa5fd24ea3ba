/*
 * Declares the meters view-model contract, adding only a nested factory type used for injection.
 */
package com.jalraren.android.ui.fragment.device.meters

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface MetersViewModel : BaseDevicesViewModel {

    interface Factory : ViewModelProvider.Factory
}
