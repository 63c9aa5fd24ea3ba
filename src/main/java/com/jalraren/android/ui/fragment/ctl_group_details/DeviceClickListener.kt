/*
 * Forwards a clicked device to the view model's start-device-details event, leaving any screen
 * change to whatever observes that event.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.listener.base.OnEntityClickListener

internal class DeviceClickListener(
        private val impl: CtlGroupDetailsViewModelImpl
) : OnEntityClickListener<Device> {

    override fun onClick(entity: Device) {
        impl.startDeviceDetailsEvent.value = entity
    }
}
