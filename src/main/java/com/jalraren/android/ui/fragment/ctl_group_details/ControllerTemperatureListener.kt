/*
 * Keeps separate cool and heat values in the view model's preference store; each setter writes its
 * own value and the matching getter reads it back, without checking cool against heat.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerTemperature

class ControllerTemperatureListener internal constructor(
        private val factory: ControllerTemperatureFactory
) : OnControllerTemperature {

    override fun setCool(cool: Int) {
        factory.impl.preference.putControllerCool(cool)
    }

    override fun getCool() =
        factory.impl.preference.controllerCool

    override fun setHeat(heat: Int) {
        factory.impl.preference.putControllerHeat(heat)
    }

    override fun getHeat() =
        factory.impl.preference.controllerHeat
}
