/*
 * Each call returns a new clear listener that reaches the view model through this factory.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import android.view.View

internal class ClearClickListenerFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> View.OnClickListener {
    override fun invoke(): View.OnClickListener = ClearClickListener(this)
}
