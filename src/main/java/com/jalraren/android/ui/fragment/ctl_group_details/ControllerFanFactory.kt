/*
 * Each call returns a new fan listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerFanFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerFanListener {
    override fun invoke() = ControllerFanListener(this)
}
