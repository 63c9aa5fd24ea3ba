/*
 * Every Boolean emission, whether true, false or null, triggers a group details reload with
 * loading set true.
 */
package com.jalraren.android.ui.fragment.ctl_group_details

import androidx.lifecycle.Observer

internal class ObserverUpdateDataObserver(private val factory: ObserverUpdateDataFactory) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        factory.impl.getCtlGroupDetails(loading = true)
    }
}
