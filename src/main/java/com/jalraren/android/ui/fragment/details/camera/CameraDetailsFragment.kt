/*
 * Sets up the camera details screen by building a Dagger component from the app component,
 * injecting vmFactory into the fragment and resolving the view model through that factory. The
 * viewModel may only be read after onDaggerComponentReady has injected vmFactory.
 */
package com.jalraren.android.ui.fragment.details.camera

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.CameraDetailsComponent
import com.jalraren.android.di.component.DaggerCameraDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class CameraDetailsFragment : BaseDetailsFragment<CameraDetailsComponent, CameraDetailsViewModel>() {

    @Inject
    lateinit var vmFactory: CameraDetailsViewModel.Factory

    /**
     * Lazy, so vmFactory is read on first access; reading it earlier throws because vmFactory is
     * lateinit.
     */
    override val viewModel: CameraDetailsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)
                .get(CameraDetailsViewModelImpl::class.java)
    }

    override fun initDaggerComponent() = DaggerCameraDetailsComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: CameraDetailsComponent) =
            daggerComponent.inject(this)


    companion object {
        fun build(cameraId: Int) = CameraDetailsFragment().apply {
            arguments = Bundle().apply {
                // Whatever reads the id back must use this same "deviceId" key.
                putInt("deviceId", cameraId)
            }
        }
    }
}
