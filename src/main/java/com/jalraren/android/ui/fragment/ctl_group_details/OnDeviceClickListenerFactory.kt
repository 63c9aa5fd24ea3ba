/*
 * Returns a new DeviceClickListener bound to the given CtlGroupDetailsViewModelImpl each time the
 * factory is invoked.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.domain.entity.device.base.Device
import com.jalraren.android.ui.listener.base.OnEntityClickListener

class OnDeviceClickListenerFactory (private val viewModel: CtlGroupDetailsViewModelImpl) :
    Function0<OnEntityClickListener<Device>> {

    override fun invoke(): OnEntityClickListener<Device> = DeviceClickListener(viewModel)
}
