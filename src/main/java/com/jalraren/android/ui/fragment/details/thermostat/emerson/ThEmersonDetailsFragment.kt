/*
 * Builds the details screen for one thermostat whose integer id is stored under "deviceId" in the
 * fragment arguments. onDaggerComponentReady fills vmFactory from a component built on
 * appComponent, and the view model is resolved lazily through that factory, so it may only be read
 * after injection.
 */
package com.jalraren.android.ui.fragment.details.thermostat.emerson

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThEmersonDetailsComponent
import com.jalraren.android.di.component.ThEmersonDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class ThEmersonDetailsFragment : BaseDetailsFragment<ThEmersonDetailsComponent, ThEmersonDetailsViewModel>() {

    companion object {

        fun build(thermostatId: Int) = ThEmersonDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("deviceId", thermostatId)
            }
        }
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, creating it through vmFactory only
     * if none exists yet.
     */
    override val viewModel: ThEmersonDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThEmersonDetailsViewModelImpl::class.java)
    }

    @Inject
    lateinit var vmFactory: ThEmersonDetailsViewModel.Factory

    override fun initDaggerComponent(): ThEmersonDetailsComponent = DaggerThEmersonDetailsComponent.builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: ThEmersonDetailsComponent) {
        daggerComponent.inject(fragment = this)
    }
}
