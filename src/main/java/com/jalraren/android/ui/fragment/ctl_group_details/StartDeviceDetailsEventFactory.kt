/*
 * Returns a new SingleLiveEvent carrying a Device on every call, so callers never share one
 * instance.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.receiver.SingleLiveEvent

@Suppress("FunctionName")
object StartDeviceDetailsEventFactory: () -> SingleLiveEvent<Device> {

    override fun invoke(): SingleLiveEvent<Device> = SingleLiveEvent()
}
