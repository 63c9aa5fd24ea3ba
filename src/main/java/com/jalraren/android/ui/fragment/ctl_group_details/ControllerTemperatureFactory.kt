/*
 * Each call returns a new temperature listener bound to the view model.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

internal class ControllerTemperatureFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> ControllerTemperatureListener {
    override fun invoke() = ControllerTemperatureListener(this)
}
