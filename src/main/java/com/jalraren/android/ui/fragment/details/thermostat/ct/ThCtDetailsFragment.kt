/*
 * Shows one thermostat's details screen, keyed by an integer id stored in the fragment arguments.
 * A Dagger component built from appComponent injects vmFactory, and the lazy view model is created
 * with it, so injection must run before the view model is first read.
 */
package com.jalraren.android.ui.fragment.details.thermostat.ct

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThCtDetailComponent
import com.jalraren.android.di.component.ThCtDetailComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class ThCtDetailsFragment : BaseDetailsFragment<ThCtDetailComponent, ThCtDetailsViewModel>() {

    companion object {

        fun build(thermostatId: Int): ThCtDetailsFragment {
            return ThCtDetailsFragment().apply {
                // Arguments survive fragment recreation, unlike constructor parameters.
                arguments = with(Bundle()) {
                    putInt("deviceId", thermostatId)
                    this
                }
            }
        }

    }

    @Inject
    lateinit var vmFactory: ThCtDetailsViewModel.Factory

    /**
     * Reading this before onDaggerComponentReady throws, because vmFactory is still uninitialized.
     */
    override val viewModel: ThCtDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThCtDetailsViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThCtDetailComponent = DaggerThCtDetailComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ThCtDetailComponent) = daggerComponent.inject(this)

}
