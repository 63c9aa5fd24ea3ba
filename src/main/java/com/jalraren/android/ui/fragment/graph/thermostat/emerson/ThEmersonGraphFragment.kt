/*
 * Shows the shared graph screen for one Emerson thermostat by plugging its own Dagger component
 * and view model into the base graph fragment. The component is built on top of the app component
 * and injects this fragment, which fills vmFactory. The view model is created lazily from that
 * factory, so it must not be read before injection has run.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.emerson

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThEmersonGraphComponent
import com.jalraren.android.di.component.ThEmersonGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class ThEmersonGraphFragment : BaseGraphFragment<ThEmersonGraphComponent, ThEmersonGraphViewModel>() {

    @Inject lateinit var vmFactory: ThEmersonGraphViewModel.Factory

    /**
     * ViewModelProviders hands back the instance already stored for this fragment, so a
     * configuration change such as rotation reuses it and the factory is not asked again.
     */
    override val viewModel: ThEmersonGraphViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThEmersonGraphViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThEmersonGraphComponent {
        return DaggerThEmersonGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThEmersonGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        fun build(thermostatId: Int, thermostatType: Int): ThEmersonGraphFragment {
            val fragment = ThEmersonGraphFragment()

            val args = Bundle()
            args.putInt("deviceId", thermostatId)
            args.putInt("deviceType", thermostatType)
            fragment.arguments = args

            return fragment
        }
    }
}
