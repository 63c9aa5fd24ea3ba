/*
 * Each call returns a new offset listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerOffsetFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerOffsetListener {
    override fun invoke() = ControllerOffsetListener(this)
}
