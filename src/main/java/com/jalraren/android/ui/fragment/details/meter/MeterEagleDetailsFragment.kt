/*
 * Builds and configures the details screen for one Eagle meter. The companion builder puts the
 * meter id into the fragment arguments. The Dagger overrides build a component from appComponent
 * and inject vmFactory. The view model is created lazily through that factory.
 */
package com.jalraren.android.ui.fragment.details.meter

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerMeterEagleDetailsComponent
import com.jalraren.android.di.component.MeterEagleDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class MeterEagleDetailsFragment : BaseDetailsFragment<MeterEagleDetailsComponent, MeterEagleDetailsViewModel>() {

    @Inject
    lateinit var vmFactory: MeterEagleDetailsViewModel.Factory

    override val viewModel: MeterEagleDetailsViewModel by lazy {
        // The view model must not be read before onDaggerComponentReady has run, or the lateinit
        // vmFactory throws.
        ViewModelProviders.of(this, vmFactory).get(MeterEagleDetailsViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): MeterEagleDetailsComponent = DaggerMeterEagleDetailsComponent
        .builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: MeterEagleDetailsComponent) {
        // Fills vmFactory, which the lazy viewModel needs on its first access.
        daggerComponent.inject(this)
    }

    companion object {
        fun build(meterId: Int): MeterEagleDetailsFragment {
            val fragment = MeterEagleDetailsFragment()

            val args = Bundle()
            // The meter id travels under the argument key deviceId, so readers must use that exact
            // key.
            args.putInt("deviceId", meterId)
            fragment.arguments = args

            return fragment
        }
    }
}
