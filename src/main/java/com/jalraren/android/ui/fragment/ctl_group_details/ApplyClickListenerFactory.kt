/*
 * Each call returns a new apply listener that reaches the view model through this factory.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.view.View

internal class ApplyClickListenerFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> View.OnClickListener {
    override fun invoke(): View.OnClickListener = ApplyClickListener(this)
}
