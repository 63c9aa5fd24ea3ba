/*
 * Each call returns a new hold listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerHoldFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerHoldListener {
    override fun invoke() = ControllerHoldListener(this)
}
