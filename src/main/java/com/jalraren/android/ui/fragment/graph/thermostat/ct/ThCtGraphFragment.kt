/*
 * Shows the graph screen for a thermostat. build stores the id and type as arguments,
 * initDaggerComponent builds a component from appComponent, and onDaggerComponentReady injects
 * vmFactory.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ct

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThCtGraphComponent
import com.jalraren.android.di.component.ThCtGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class ThCtGraphFragment : BaseGraphFragment<ThCtGraphComponent, ThCtGraphViewModel>() {

    companion object {
        fun build(thermostatId: Int, thermostatType: Int): ThCtGraphFragment {
            return ThCtGraphFragment().apply {
                arguments = Bundle().apply {
                    putInt("deviceId", thermostatId)
                    putInt("deviceType", thermostatType)
                }
            }
        }
    }

    /**
     * This is lateinit, so reading it before inject has run throws
     * UninitializedPropertyAccessException; the lazy viewModel relies on that order.
     */
    @Inject
    lateinit var vmFactory: ThCtGraphViewModel.Factory

    override fun initDaggerComponent(): ThCtGraphComponent {
        return DaggerThCtGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThCtGraphComponent) {
        daggerComponent.inject(this)
    }

    override val viewModel: ThCtGraphViewModel by lazy {
        // The Impl class is the lookup key, while the property is typed as the interface, so
        // callers see only ThCtGraphViewModel.
        ViewModelProviders.of(this, vmFactory)[ThCtGraphViewModelImpl::class.java]
    }

}
