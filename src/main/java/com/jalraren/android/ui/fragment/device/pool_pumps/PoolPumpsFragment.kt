/*
 * Supplies the pool-pump device screen: it builds a Dagger component from appComponent, injects
 * the view-model factory into itself, and creates PoolPumpsViewModelImpl lazily through that
 * factory.
 */
package com.jalraren.android.ui.fragment.device.pool_pumps

import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerPoolPumpsComponent
import com.jalraren.android.di.component.PoolPumpsComponent
import com.jalraren.android.ui.fragment.device.base.BaseDevicesFragment
import javax.inject.Inject

class PoolPumpsFragment : BaseDevicesFragment<PoolPumpsComponent, PoolPumpsViewModel>() {

    @Inject
    lateinit var vmFactory: PoolPumpsViewModel.Factory

    /**
     * First access must come after onDaggerComponentReady has injected vmFactory, because reading
     * the lateinit field while it is unset throws.
     */
    override val viewModel: PoolPumpsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[PoolPumpsViewModelImpl::class.java]
    }

    override fun initDaggerComponent(): PoolPumpsComponent {
        return DaggerPoolPumpsComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: PoolPumpsComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun build() = PoolPumpsFragment()
    }
}
