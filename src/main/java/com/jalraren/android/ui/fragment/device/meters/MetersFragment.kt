/*
 * Shows meter devices by giving the shared device-list fragment a meters Dagger component and view
 * model. initDaggerComponent builds the component from appComponent, and onDaggerComponentReady
 * injects vmFactory into this fragment. Because viewModel is lazy and uses vmFactory, it must not
 * be read before that injection has run.
 */
package com.jalraren.android.ui.fragment.device.meters

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerMetersComponent
import com.jalraren.android.di.component.MetersComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class MetersFragment : BaseDevicesFragment<MetersComponent, MetersViewModel>() {

    @Inject lateinit var vmFactory: MetersViewModel.Factory

    override val viewModel: MetersViewModel by lazy {
        // Scoped to this fragment, so the same instance is returned while the fragment's
        // view-model store lives.
        ViewModelProviders.of(this, vmFactory).get(MetersViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): MetersComponent {
		return DaggerMetersComponent.builder()
				.appComponent(appComponent)
				.build()
    }

    override fun onDaggerComponentReady(daggerComponent: MetersComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun build() = MetersFragment()
    }
}
