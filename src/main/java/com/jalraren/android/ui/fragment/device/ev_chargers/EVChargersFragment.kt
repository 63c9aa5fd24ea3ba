/*
 * Shows EV chargers on the shared devices fragment base. It builds a Dagger component from
 * appComponent and gets its view model factory injected once that component is ready. It then gets
 * the view model through that factory.
 */
package com.jalraren.android.ui.fragment.device.ev_chargers

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerEVChargersComponent
import com.jalraren.android.di.component.EVChargersComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class EVChargersFragment : BaseDevicesFragment<EVChargersComponent, EVChargersViewModel>() {

    companion object {
        @JvmStatic
        fun build() = EVChargersFragment()
    }

    @Inject
    lateinit var vmFactory: EVChargersViewModel.Factory

    /**
     * Lazy, so vmFactory is only read on first use, and that first use must come after injection.
     */
    override val viewModel: EVChargersViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(EVChargersViewModelImpl::class.java) }

    override fun initDaggerComponent(): EVChargersComponent = DaggerEVChargersComponent
            .builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: EVChargersComponent) {
        daggerComponent.inject(this)
    }
}
