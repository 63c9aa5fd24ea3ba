/*
 * Each call returns a new Boolean observer that reaches the view model through this factory.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import androidx.lifecycle.Observer

internal class ObserverUpdateDataFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> Observer<Boolean> {

    override fun invoke(): Observer<Boolean> = ObserverUpdateDataObserver(this)
}
