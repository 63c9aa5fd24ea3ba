/*
 * Hosts the details screen for a device identified by an integer id, saved under "deviceId" in the
 * fragment arguments so it survives recreation.
 */
package com.jalraren.android.ui.fragment.details.thermostat.mitsubishi

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThMitsubishiDetailsComponent
import com.jalraren.android.di.component.ThMitsubishiDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class ThMitsubishiDetailsFragment :
    BaseDetailsFragment<ThMitsubishiDetailsComponent, ThMitsubishiDetailsViewModel>() {

    companion object {

        fun build(deviceId: Int) = ThMitsubishiDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("deviceId", deviceId)
            }
        }
    }

    /**
     * Lazy so that the first access, not construction, resolves the view model; by then
     * onDaggerComponentReady must have injected vmFactory, or the lateinit read throws.
     */
    override val viewModel: ThMitsubishiDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThMitsubishiDetailsViewModelImpl::class.java)
    }

    @Inject
    lateinit var vmFactory: ThMitsubishiDetailsViewModel.Factory

    /**
     * The component depends on appComponent and is what injects vmFactory.
     */
    override fun initDaggerComponent(): ThMitsubishiDetailsComponent = DaggerThMitsubishiDetailsComponent.builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: ThMitsubishiDetailsComponent) {
        daggerComponent.inject(fragment = this)
    }
}
