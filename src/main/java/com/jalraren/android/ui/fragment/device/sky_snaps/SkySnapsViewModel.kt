/*
 * Contract for the sky snap list view model, plus the factory type the fragment gets injected.
 */
package com.jalraren.android.ui.fragment.device.sky_snaps

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.device.base.BaseDevicesViewModel

interface SkySnapsViewModel : BaseDevicesViewModel {

    interface Factory : ViewModelProvider.Factory
}
