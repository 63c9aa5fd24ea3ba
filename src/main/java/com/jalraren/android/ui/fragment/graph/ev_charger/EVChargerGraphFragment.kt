/*
 * Graph screen for an EV charger. build puts the id and type into the arguments, and Dagger
 * injects vmFactory. The view model is created from that factory on first use. The base class then
 * reads the arguments and starts the load.
 */
package com.jalraren.android.ui.fragment.graph.ev_charger

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerEVChargerGraphComponent
import com.jalraren.android.di.component.EVChargerGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class EVChargerGraphFragment : BaseGraphFragment<EVChargerGraphComponent, EVChargerGraphViewModel>() {

    @Inject
    lateinit var vmFactory: EVChargerGraphViewModel.Factory

    /**
     * Lazy because vmFactory is still uninitialised when the fragment is constructed. The provider
     * is asked for the Impl class, but the value is exposed as the interface.
     */
    override val viewModel: EVChargerGraphViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(EVChargerGraphViewModelImpl::class.java) }

    override fun initDaggerComponent(): EVChargerGraphComponent {
        return DaggerEVChargerGraphComponent.builder().appComponent(appComponent).build()
    }

    override fun onDaggerComponentReady(daggerComponent: EVChargerGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        fun build(evChrId: Int, evChrType: Int): EVChargerGraphFragment {
            val fragment = EVChargerGraphFragment()
            val bundle = Bundle().apply {
                // These keys must match the ones BaseGraphFragment reads. For example, build(7, 2)
                // leads to updateDate(7, 2, 0, 0).
                putInt("deviceId", evChrId)
                putInt("deviceType", evChrType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
