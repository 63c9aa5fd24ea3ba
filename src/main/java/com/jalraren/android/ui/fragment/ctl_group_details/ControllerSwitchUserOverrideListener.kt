/*
 * Maps user-override state changes to the preference store: changeState writes the value unchecked
 * and getState reads the stored value back.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride

class ControllerSwitchUserOverrideListener internal constructor(
        private val factory: ControllerSwitchUserOverrideFactory
) : OnControllerSwitchUserOverride {

    override fun changeState(state: Int) {
        factory.impl.preference.putControllerSwitchUserOverride(state)
    }

    override fun getState() = factory.impl.preference.controllerSwitchUserOverride
}
