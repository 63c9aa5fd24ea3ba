package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerSwitchUserOverride

class ControllerSwitchUserOverrideListener internal constructor(
        private val factory: ControllerSwitchUserOverrideFactory
) : OnControllerSwitchUserOverride {

    // Read once when the listener is created
    private val state = factory.impl.preference.controllerSwitchUserOverride

    override fun changeState(state: Int) {
        factory.impl.preference.putControllerSwitchUserOverride(state)
    }

    /**
     * Returns the current preference value; changeState writes only the preference, since its
     * parameter shadows this property.
     */
    override fun getState() = factory.impl.preference.controllerSwitchUserOverride
}
