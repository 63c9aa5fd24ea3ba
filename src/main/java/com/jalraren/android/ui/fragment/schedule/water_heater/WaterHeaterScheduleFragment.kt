/*
 * Hosts the water heater schedule screen on BaseScheduleFragment. Its Dagger component is built
 * from appComponent, injection fills vmFactory, and the lazy viewModel uses that factory. Unlike
 * the PTAC builder, build takes only a device id, stores no device type and fixes the data type.
 */
package com.jalraren.android.ui.fragment.schedule.water_heater

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.di.component.DaggerWaterHeaterScheduleComponent
import com.jalraren.android.di.component.WaterHeaterScheduleComponent
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment

import javax.inject.Inject

class WaterHeaterScheduleFragment : BaseScheduleFragment<WaterHeaterScheduleComponent, WaterHeaterScheduleViewModel>() {
    @Inject
    lateinit var vmFactory: WaterHeaterScheduleViewModel.Factory

    /**
     * Must not be read before onDaggerComponentReady has run, because the lateinit vmFactory would
     * still be unset.
     */
    override val viewModel: WaterHeaterScheduleViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
                .get(WaterHeaterScheduleViewModelImpl::class.java)
    }

    override fun initDaggerComponent() = DaggerWaterHeaterScheduleComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: WaterHeaterScheduleComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        /**
         * Only deviceId comes from the caller; dataType is always 4, and no deviceType key is
         * written to the arguments.
         */
        fun build(deviceId: Int): WaterHeaterScheduleFragment {
            val fragment = WaterHeaterScheduleFragment()

            val args = Bundle()
            args.putInt("deviceId", deviceId)
            args.putInt("dataType", 4)

            fragment.arguments = args

            return fragment
        }
    }
}
