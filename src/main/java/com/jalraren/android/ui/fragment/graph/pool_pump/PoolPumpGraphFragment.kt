/*
 * Shows the graph screen for a pool pump. build packs the device id and type into arguments, and a
 * Dagger component built from appComponent injects vmFactory. The view model is then fetched
 * lazily through that factory, so it must first be read after inject has run.
 */
package com.jalraren.android.ui.fragment.graph.pool_pump

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerPoolPumpGraphComponent
import com.jalraren.android.di.component.PoolPumpGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class PoolPumpGraphFragment : BaseGraphFragment<PoolPumpGraphComponent, PoolPumpGraphViewModel>() {

    companion object {
        /**
         * The ids go into the arguments Bundle rather than fields, so they survive the system
         * re-creating the fragment with its no-argument constructor.
         */
        fun build(poolPumpId: Int, poolPumpType: Int): PoolPumpGraphFragment {
            return PoolPumpGraphFragment().apply {
                arguments = Bundle().apply {
                    putInt("deviceId", poolPumpId)
                    putInt("deviceType", poolPumpType)
                }
            }
        }
    }

    @Inject
    lateinit var vmFactory: PoolPumpGraphViewModel.Factory

    override fun initDaggerComponent(): PoolPumpGraphComponent {
        return DaggerPoolPumpGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: PoolPumpGraphComponent) {
        daggerComponent.inject(this)
    }

    override val viewModel: PoolPumpGraphViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[PoolPumpGraphViewModelImpl::class.java]
    }

}
