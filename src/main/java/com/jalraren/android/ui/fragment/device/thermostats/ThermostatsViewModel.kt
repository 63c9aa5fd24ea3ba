package com.jalraren.android.ui.fragment.device.thermostats

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

/**
 * The fragment requests ThermostatsViewModelImpl, so Factory must be able to create it.
 */
interface ThermostatsViewModel : BaseDevicesViewModel {

    /**
     * Creator of the [ThermostatsViewModelImpl] which is used by [Dagger]
     */
    interface Factory : ViewModelProvider.Factory
}
