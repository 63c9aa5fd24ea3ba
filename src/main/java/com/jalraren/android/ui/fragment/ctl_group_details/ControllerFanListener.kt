/*
 * Reads and writes the controller fan value straight through the view model's preference store,
 * with no range check on the value.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerFan

class ControllerFanListener internal constructor(
        private val factory: ControllerFanFactory
) : OnControllerFan {

    override fun setFan(fan: Int) {
        factory.impl.preference.putControllerFan(fan)
    }

    override fun getFan() =
        factory.impl.preference.controllerFan
}
