/*
 * Contract for reading and changing a controller's integer override state.
 */
package com.jalraren.android.ui.listener.ctl_group

interface OnControllerSwitchUserOverride {
    fun changeState(state: Int)
    fun getState(): Int
}
