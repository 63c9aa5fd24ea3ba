/*
 * Shows the details screen for one EV charger: build packs the charger id into the fragment
 * arguments, the Dagger component injects the view model factory, and viewModel then gets
 * EVChargerDetailsViewModelImpl through that factory, so injection must run before viewModel is
 * first read.
 */
package com.jalraren.android.ui.fragment.details.ev_charger

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerEVChargerDetailsComponent
import com.jalraren.android.di.component.EVChargerDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

/**
 * [EVChargerDetailsFragment] extension of the [BaseDetailsFragment] - holder for the Details screen
 */
class EVChargerDetailsFragment : BaseDetailsFragment<EVChargerDetailsComponent, EVChargerDetailsViewModel>() {

    companion object {
        /**
         * Generate instance of the fragment [EVChargerDetailsFragment]
         */
        fun build(evChargerId: Int): EVChargerDetailsFragment {
            return EVChargerDetailsFragment().apply {
                arguments = Bundle().apply {
                    // The id is stored under the "deviceId" argument key, and any reader of these
                    // arguments must use the same key.
                    putInt("deviceId", evChargerId)
                }
            }
        }
    }

    /**
     * [vmFactory] - object of [EVChargerDetailsViewModel.Factory] - pass to the [ViewModelProviders]
     */
    @Inject
    lateinit var vmFactory: EVChargerDetailsViewModel.Factory

    /**
     * Lazy so that vmFactory, a lateinit field filled in onDaggerComponentReady, is set before the
     * provider asks for it; reading viewModel earlier throws.
     */
    override val viewModel: EVChargerDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[EVChargerDetailsViewModelImpl::class.java]
    }

    override fun initDaggerComponent(): EVChargerDetailsComponent {
        return DaggerEVChargerDetailsComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: EVChargerDetailsComponent) {
        daggerComponent.inject(this)
    }
}
