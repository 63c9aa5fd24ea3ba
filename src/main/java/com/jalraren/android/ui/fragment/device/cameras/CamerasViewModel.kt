/*
 * Camera list view model contract, plus a factory type the fragment injects.
 */
package com.jalraren.android.ui.fragment.device.cameras

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface CamerasViewModel : BaseDevicesViewModel {

    interface Factory : ViewModelProvider.Factory

}
