/*
 * Reloads the group details with loading set true whenever the observed pair changes; the pair is
 * ignored, even when null, so every emission triggers a reload.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import androidx.lifecycle.Observer
import com.jalraren.android.util.IdsUtils

internal class ObserverAfterUpdateDataObserver(private val factory: ObserverAfterUpdateDataFactory) :
        Observer<Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>> {

    override fun onChanged(pair: Pair<List<IdsUtils.BaseInfo>, List<IdsUtils.BaseInfo>>?) {
        factory.impl.getCtlGroupDetails(loading = true)
    }
}
