/*
 * Maps on/off state changes to the preference store: changeState writes the value unchecked and
 * getState reads the stored value back.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchOnOff

class ControllerSwitchOnOffListener internal constructor(
        private val factory: ControllerSwitchOnOffFactory
) : OnControllerSwitchOnOff {

    override fun changeState(state: Int) {
        factory.impl.preference.putControllerSwitchOnOff(state)
    }

    override fun getState() =
        factory.impl.preference.controllerSwitchOnOff
}
