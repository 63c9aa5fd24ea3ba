package com.jalraren.android.ui.fragment.device.water_heaters

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

/**
 * Factory must create WaterHeatersViewModelImpl, the class the fragment requests.
 */
interface WaterHeatersViewModel : BaseDevicesViewModel {

    /**
     * Creator of the [WaterHeatersViewModelImpl] which is used by [Dagger]
     */
    interface Factory : ViewModelProvider.Factory
}
