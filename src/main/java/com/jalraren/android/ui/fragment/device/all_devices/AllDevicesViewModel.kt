/*
 * All-devices ViewModel contract on the shared base, plus the factory type that builds it.
 */
package com.jalraren.android.ui.fragment.device.all_devices

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface AllDevicesViewModel : BaseDevicesViewModel {
    interface Factory : ViewModelProvider.Factory
}
