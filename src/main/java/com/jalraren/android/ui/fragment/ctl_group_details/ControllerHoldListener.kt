/*
 * Reads and writes the controller hold value straight through the view model's preference store,
 * with no range check on the value.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerHold

class ControllerHoldListener internal constructor(
        private val factory: ControllerHoldFactory
) : OnControllerHold {

    override fun setHold(hold: Int) {
        factory.impl.preference.putControllerHold(hold)
    }

    override fun getHold() =
        factory.impl.preference.controllerHold
}
