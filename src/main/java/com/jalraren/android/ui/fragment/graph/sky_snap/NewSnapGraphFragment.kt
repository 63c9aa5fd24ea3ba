/*
 * Shows the graph screen for a snap device, wired like the other graph fragments. build stores the
 * id in the arguments, the Dagger component injects vmFactory, and the lazy viewModel reads that
 * factory afterwards.
 */
package com.jalraren.android.ui.fragment.graph.sky_snap

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerNewSnapGraphComponent
import com.jalraren.android.di.component.NewSnapGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class NewSnapGraphFragment : BaseGraphFragment<NewSnapGraphComponent, NewSnapGraphViewModel>() {

    companion object {
        fun build(snapId: Int): NewSnapGraphFragment {
            return NewSnapGraphFragment().apply {
                arguments = Bundle().apply {
                    putInt("deviceId", snapId)
                    // Unlike the other builders, the device type is fixed here instead of being
                    // taken from the caller.
                    putInt("deviceType", 250)
                }
            }
        }
    }

    @Inject
    lateinit var vmFactory: NewSnapGraphViewModel.Factory

    override fun initDaggerComponent(): NewSnapGraphComponent {
        return DaggerNewSnapGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: NewSnapGraphComponent) {
        daggerComponent.inject(this)
    }

    /**
     * Resolved once on first access. ViewModelProviders returns the stored instance on later
     * calls, so the view model outlives configuration changes.
     */
    override val viewModel: NewSnapGraphViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[NewSnapGraphViewModelImpl::class.java]
    }

}
