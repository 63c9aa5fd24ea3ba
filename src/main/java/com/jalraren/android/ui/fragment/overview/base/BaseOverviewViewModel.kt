/*
 * Contract for an overview screen: updateData takes a device id, and deviceData publishes the
 * loaded Device.
 */
package com.jalraren.android.ui.fragment.overview.base

import androidx.lifecycle.LiveData
import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.base.BaseViewModel

interface BaseOverviewViewModel : BaseViewModel {

    var device: Device?

    fun updateData(deviceId: Int)

    val deviceData: LiveData<Device>
}
