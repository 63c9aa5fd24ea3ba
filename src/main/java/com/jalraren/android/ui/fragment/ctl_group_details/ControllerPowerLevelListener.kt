/*
 * Stores a changed power level directly in the view model's preference store and reads it back
 * from there, with no range check on the level.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerPowerLevel

class ControllerPowerLevelListener internal constructor(
        private val factory: ControllerPowerLevelFactory
) : OnControllerPowerLevel {

    override fun changePowerLevel(level: Int) {
        factory.impl.preference.putPowerLevel(level)
    }

    override fun getPowerLevel() =
        factory.impl.preference.powerLevel
}
