/*
 * Reads and writes the controller mode value straight through the view model's preference store,
 * with no range check on the value.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerMode

class ControllerModeListener internal constructor(
        private val factory: ControllerModeFactory
) : OnControllerMode {

    override fun setMode(mode: Int) {
        factory.impl.preference.putControllerMode(mode)
    }

    override fun getMode() = factory.impl.preference.controllerMode
}
