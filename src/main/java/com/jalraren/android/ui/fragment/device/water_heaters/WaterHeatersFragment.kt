/*
 * Wires the water heater list into BaseDevicesFragment the same way as the thermostat screen: a
 * WaterHeatersComponent built from appComponent injects vmFactory, which then creates the view
 * model on first use.
 */
package com.jalraren.android.ui.fragment.device.water_heaters

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerWaterHeatersComponent
import com.jalraren.android.di.component.WaterHeatersComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class WaterHeatersFragment : BaseDevicesFragment<WaterHeatersComponent, WaterHeatersViewModel>() {

    companion object {
        @JvmStatic
        fun build(): WaterHeatersFragment = WaterHeatersFragment()
    }

    @Inject
    lateinit var vmFactory: WaterHeatersViewModel.Factory

    override val viewModel: WaterHeatersViewModel by lazy {
        // Scoped to this fragment, so repeated reads and configuration changes reuse the same
        // WaterHeatersViewModelImpl instead of asking the factory again.
        ViewModelProviders.of(this, vmFactory).get(WaterHeatersViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): WaterHeatersComponent =
        DaggerWaterHeatersComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: WaterHeatersComponent) {
        daggerComponent.inject(this)
    }
}
