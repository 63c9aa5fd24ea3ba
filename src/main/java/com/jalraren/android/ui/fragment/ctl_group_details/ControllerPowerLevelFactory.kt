/*
 * Each call returns a new power level listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerPowerLevelFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerPowerLevelListener {
    override fun invoke() = ControllerPowerLevelListener(this)
}
