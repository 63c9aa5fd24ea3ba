/*
 * Each call returns a new on/off switch listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerSwitchOnOffFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerSwitchOnOffListener {
    override fun invoke() = ControllerSwitchOnOffListener(this)
}
