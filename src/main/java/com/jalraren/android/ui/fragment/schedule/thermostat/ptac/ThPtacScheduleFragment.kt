/*
 * Hosts the PTAC thermostat schedule screen on top of BaseScheduleFragment, adding only the Dagger
 * wiring, the view model lookup and a builder for instances that carry arguments.
 * initDaggerComponent builds the component from appComponent, then onDaggerComponentReady injects
 * vmFactory, and viewModel may be read only after that.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ptac

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.di.component.DaggerThPtacScheduleComponent
import com.jalraren.android.di.component.ThPtacScheduleComponent
import com.jalraren.android.domain.enums.device.DeviceType
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleFragment

import javax.inject.Inject

class ThPtacScheduleFragment : BaseScheduleFragment<ThPtacScheduleComponent, ThPtacScheduleViewModel>() {
    @Inject
    lateinit var vmFactory: ThPtacScheduleViewModel.Factory

    /**
     * Lazy, so vmFactory is read on first access; reading it before injection throws because the
     * lateinit field is still unset. The provider returns the instance already stored for this
     * fragment and asks the factory only when none exists.
     */
    override val viewModel: ThPtacScheduleViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
                .get(ThPtacScheduleViewModelImpl::class.java)
    }

    override fun initDaggerComponent() = DaggerThPtacScheduleComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThPtacScheduleComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        fun build(deviceId: Int, @DeviceType deviceType: Int, dataType: Int): ThPtacScheduleFragment {
            val fragment = ThPtacScheduleFragment()

            // The values go into the arguments Bundle so they are kept when the system recreates
            // the fragment.
            val args = Bundle()
            args.putInt("deviceType", deviceType)
            args.putInt("deviceId", deviceId)
            args.putInt("dataType", dataType)

            fragment.arguments = args

            return fragment
        }
    }
}
