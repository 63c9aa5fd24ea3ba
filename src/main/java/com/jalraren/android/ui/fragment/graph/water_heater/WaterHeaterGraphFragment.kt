/*
 * Shows the water heater graph screen on top of the shared graph base class. A Dagger component
 * built from the app component injects the view model factory, and the lazily created view model
 * then uses that factory. The companion builder puts the heater's id and type into the fragment
 * arguments.
 */
package com.jalraren.android.ui.fragment.graph.water_heater

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerWaterHeaterGraphComponent
import com.jalraren.android.di.component.WaterHeaterGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class WaterHeaterGraphFragment : BaseGraphFragment<WaterHeaterGraphComponent, WaterHeaterGraphViewModel>() {

    @Inject
    lateinit var vmFactory: WaterHeaterGraphViewModel.Factory

    override val viewModel: WaterHeaterGraphViewModel
            by lazy { ViewModelProviders.of(this, vmFactory).get(WaterHeaterGraphViewModelImpl::class.java) }

    override fun initDaggerComponent(): WaterHeaterGraphComponent {
        return DaggerWaterHeaterGraphComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: WaterHeaterGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {

        fun build(whId: Int, whType: Int): WaterHeaterGraphFragment {
            val fragment = WaterHeaterGraphFragment()
            val args = Bundle()
            args.putInt("deviceId", whId)
            args.putInt("deviceType", whType)
            fragment.arguments = args
            return fragment
        }
    }
}
