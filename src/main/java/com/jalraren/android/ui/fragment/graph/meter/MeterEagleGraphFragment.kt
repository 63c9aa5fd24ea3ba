/*
 * Graph screen for an Eagle meter, with the same wiring as the EV charger screen. build stores the
 * meter id and type under the shared argument keys, and Dagger injects vmFactory. The lazily
 * created view model takes over once the base class starts loading.
 */
package com.jalraren.android.ui.fragment.graph.meter

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerMeterEagleGraphComponent
import com.jalraren.android.di.component.MeterEagleGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class MeterEagleGraphFragment : BaseGraphFragment<MeterEagleGraphComponent, MeterEagleGraphViewModel>() {

    @Inject
    lateinit var vmFactory: MeterEagleGraphViewModel.Factory

    /**
     * Lazy so the lateinit vmFactory is not read during construction. The provider is asked for
     * MeterEagleGraphViewModelImpl.
     */
    override val viewModel: MeterEagleGraphViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(MeterEagleGraphViewModelImpl::class.java) }

    override fun initDaggerComponent(): MeterEagleGraphComponent {
        return DaggerMeterEagleGraphComponent.builder().appComponent(appComponent).build()
    }

    override fun onDaggerComponentReady(daggerComponent: MeterEagleGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        fun build(meterId: Int, meterType: Int): MeterEagleGraphFragment {
            val fragment = MeterEagleGraphFragment()
            val bundle = Bundle().apply {
                // The meter id goes under the generic deviceId key, which the base class reads.
                putInt("deviceId", meterId)
                putInt("deviceType", meterType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
