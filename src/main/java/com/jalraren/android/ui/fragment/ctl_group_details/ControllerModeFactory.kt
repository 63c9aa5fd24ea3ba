/*
 * Each call returns a new mode listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerModeFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerModeListener {
    override fun invoke() = ControllerModeListener(this)
}
