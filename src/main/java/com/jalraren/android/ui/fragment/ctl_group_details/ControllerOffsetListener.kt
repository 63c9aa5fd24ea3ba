/*
 * Reads and writes the controller offset value straight through the view model's preference store,
 * with no range check on the value.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import com.jalraren.android.ui.listener.ctl_group.OnControllerOffset

class ControllerOffsetListener internal constructor(
        private val factory: ControllerOffsetFactory
) : OnControllerOffset {

    override fun setOffset(offset: Int) {
        factory.impl.preference.putControllerOffset(offset)
    }

    override fun getOffset() =
        factory.impl.preference.controllerOffset
}
