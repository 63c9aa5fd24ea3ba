/*
 * Shows PTAC thermostat details: the fragment builds its Dagger component from appComponent, lets
 * it inject the view-model factory, and resolves its view model through that factory. Instances
 * come from build, which stores the thermostat id under the "deviceId" argument.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ptac

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThPtacDetailsComponent
import com.jalraren.android.di.component.ThPtacDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class ThPtacDetailsFragment : BaseDetailsFragment<ThPtacDetailsComponent, ThPtacDetailsViewModel>() {

    @Inject lateinit var vmFactory: ThPtacDetailsViewModel.Factory

    override fun initDaggerComponent() = DaggerThPtacDetailsComponent.builder().appComponent(appComponent).build()

    override fun onDaggerComponentReady(daggerComponent: ThPtacDetailsComponent) = daggerComponent.inject(this)

    /**
     * Lazy, so it must not be read before injection, or the lateinit vmFactory throws.
     */
    override val viewModel: ThPtacDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThPtacDetailsViewModelImpl::class.java)
    }

    companion object {
        fun build(thermostatId: Int) = ThPtacDetailsFragment().apply {
            arguments = Bundle().apply { putInt("deviceId", thermostatId) }
        }
    }
}
