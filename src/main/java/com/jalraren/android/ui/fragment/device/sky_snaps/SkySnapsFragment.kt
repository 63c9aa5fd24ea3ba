/*
 * Hosts the sky snap device list screen on top of the shared devices fragment base. It builds a
 * Dagger component from the app component and injects the view model factory into itself. The view
 * model is created lazily through that factory, so injection has to come first.
 */
package com.jalraren.android.ui.fragment.device.sky_snaps

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerSkySnapsComponent
import com.jalraren.android.di.component.SkySnapsComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class SkySnapsFragment : BaseDevicesFragment<SkySnapsComponent, SkySnapsViewModel>() {

    /**
     * Stored in this fragment's own view model store, so the same instance is returned across
     * configuration changes.
     */
    override val viewModel: SkySnapsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(SkySnapsViewModelImpl::class.java)
    }


    //DAGGER
    @Inject
    lateinit var vmFactory: SkySnapsViewModel.Factory

    override fun initDaggerComponent(): SkySnapsComponent {
        return DaggerSkySnapsComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    /**
     * Fills vmFactory. This must run before viewModel is first read.
     */
    override fun onDaggerComponentReady(daggerComponent: SkySnapsComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun build(): SkySnapsFragment = SkySnapsFragment()
    }
}
