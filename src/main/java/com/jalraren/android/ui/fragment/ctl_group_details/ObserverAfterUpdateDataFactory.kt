/*
 * Each call returns a new observer for pairs of info lists, bound to the view model through this
 * factory; that observer ignores the pair's contents.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import androidx.lifecycle.Observer
import com.jalraren.android.util.IdsUtils

internal class ObserverAfterUpdateDataFactory(val impl: CtlGroupDetailsViewModelImpl) :
        () -> Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> {

    override fun invoke(): Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> =
            ObserverAfterUpdateDataObserver(this)
}
