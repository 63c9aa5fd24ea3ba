/*
 * Wires the thermostat list into BaseDevicesFragment: it builds a ThermostatsComponent on top of
 * appComponent, gets it back to inject vmFactory, and then resolves the view model through that
 * factory.
 */
package com.jalraren.android.ui.fragment.device.thermostats

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThermostatsComponent
import com.jalraren.android.di.component.ThermostatsComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class ThermostatsFragment : BaseDevicesFragment<ThermostatsComponent, ThermostatsViewModel>() {

    companion object {
        @JvmStatic
        fun build(): ThermostatsFragment = ThermostatsFragment()
    }

    @Inject
    lateinit var vmFactory: ThermostatsViewModel.Factory

    /**
     * Lazy so that vmFactory is read only after injection; reading viewModel any earlier throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: ThermostatsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThermostatsViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThermostatsComponent =
        DaggerThermostatsComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThermostatsComponent) {
        daggerComponent.inject(this)
    }
}
