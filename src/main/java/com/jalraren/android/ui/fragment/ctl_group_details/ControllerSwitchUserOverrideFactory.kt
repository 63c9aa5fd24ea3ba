/*
 * Each call returns a new user-override switch listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerSwitchUserOverrideFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerSwitchUserOverrideListener {
    override fun invoke() = ControllerSwitchUserOverrideListener(this)
}
