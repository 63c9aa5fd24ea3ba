/*
 * Shows water heater details: the fragment builds its Dagger component from appComponent, has it
 * inject the factory, then resolves its view model lazily through it. build creates an instance
 * carrying the heater id under "deviceId", the same key the PTAC fragment uses.
 */
package com.jalraren.android.ui.fragment.details.water_heater

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerWaterHeaterDetailsComponent
import com.jalraren.android.di.component.WaterHeaterDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class WaterHeaterDetailsFragment : BaseDetailsFragment<WaterHeaterDetailsComponent, WaterHeaterDetailsViewModel>() {

    @Inject
    lateinit var vmFactory: WaterHeaterDetailsViewModel.Factory

    override fun initDaggerComponent(): WaterHeaterDetailsComponent = DaggerWaterHeaterDetailsComponent.builder().appComponent(appComponent).build()

    override fun onDaggerComponentReady(daggerComponent: WaterHeaterDetailsComponent) = daggerComponent.inject(this)

    /**
     * Reading this before injection throws, since vmFactory is lateinit and the lazy block uses
     * it.
     */
    override val viewModel: WaterHeaterDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(WaterHeaterDetailsViewModelImpl::class.java)
    }

    companion object {
        fun build(waterHeaterId: Int) = WaterHeaterDetailsFragment().apply {
            arguments = Bundle().apply { putInt("deviceId", waterHeaterId) }
        }
    }
}
