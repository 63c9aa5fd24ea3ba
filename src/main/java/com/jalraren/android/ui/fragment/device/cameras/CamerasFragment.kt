/*
 * Hosts the camera list screen: it builds its Dagger component from the app component and injects
 * itself when the base class reports the component ready. The view model is resolved lazily
 * through the injected factory, so it must not be read before that injection.
 */
package com.jalraren.android.ui.fragment.device.cameras

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.CamerasComponent
import com.jalraren.android.di.component.DaggerCamerasComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class CamerasFragment : BaseDevicesFragment<CamerasComponent, CamerasViewModel>() {

    companion object {

        /**
         * JvmStatic lets Java callers use CamerasFragment.build() without going through the
         * companion.
         */
        @JvmStatic
        fun build(): CamerasFragment {
            return CamerasFragment()
        }
    }

    @Inject
    lateinit var vmFactory: CamerasViewModel.Factory

    /**
     * Lazy because vmFactory is lateinit, so reading viewModel before inject runs throws
     * UninitializedPropertyAccessException.
     */
    override val viewModel: CamerasViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(CamerasViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): CamerasComponent {
        return DaggerCamerasComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: CamerasComponent) {
        daggerComponent.inject(this)
    }

}
