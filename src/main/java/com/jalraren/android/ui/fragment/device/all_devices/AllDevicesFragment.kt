/*
 * Shows the all-devices list on the shared base fragment, supplying a Dagger component built from
 * appComponent and a ViewModel made by the injected factory. Injection fills vmFactory, which the
 * lazy viewModel reads on first use, so viewModel must not be touched before injection.
 */
package com.jalraren.android.ui.fragment.device.all_devices

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.R
import com.jalraren.android.di.component.AllDevicesComponent
import com.jalraren.android.di.component.DaggerAllDevicesComponent
import com.jalraren.android.extension.getPx
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class AllDevicesFragment : BaseDevicesFragment<AllDevicesComponent, AllDevicesViewModel>() {
    companion object {
        /**
         * Raw value passed through getPx, applied to the bottom edge only.
         */
        private const val RECYCLER_BOTTOM_PADDING = 85

        @JvmStatic
        fun build() = AllDevicesFragment()
    }

    @Inject
    lateinit var vmFactory: AllDevicesViewModel.Factory

    override val viewModel: AllDevicesViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(AllDevicesViewModelImpl::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if the view is absent; left, top and right padding are reset to zero.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .setPadding(0, 0, 0, RECYCLER_BOTTOM_PADDING.getPx())
    }

    override fun initDaggerComponent(): AllDevicesComponent =
        DaggerAllDevicesComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: AllDevicesComponent) {
        daggerComponent.inject(this)
    }
}
