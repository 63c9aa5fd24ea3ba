/*
 * Shows the details screen for one pool pump. The companion builder puts the pump id into the
 * arguments. Dagger builds a component from appComponent and injects the view model factory, which
 * then supplies the view model.
 */
package com.jalraren.android.ui.fragment.details.pool_pump

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerPoolPumpDetailsComponent
import com.jalraren.android.di.component.PoolPumpDetailsComponent
import com.jalraren.android.ui.fragment.details.base.BaseDetailsFragment
import javax.inject.Inject

class PoolPumpDetailsFragment : BaseDetailsFragment<PoolPumpDetailsComponent, PoolPumpDetailsViewModel>() {

	@Inject lateinit var vmFactory: PoolPumpDetailsViewModel.Factory

	/**
	 * This is lazy because vmFactory is lateinit and is only filled by
	 * daggerComponent.inject(this), so reading viewModel before that injection throws.
	 */
	override val viewModel: PoolPumpDetailsViewModel by lazy {
		ViewModelProviders.of(this, vmFactory).get(PoolPumpDetailsViewModelImpl::class.java)
	}

	override fun initDaggerComponent(): PoolPumpDetailsComponent =
		DaggerPoolPumpDetailsComponent.builder().appComponent(appComponent).build()

	override fun onDaggerComponentReady(daggerComponent: PoolPumpDetailsComponent) =
		daggerComponent.inject(this)

	companion object {
		// This is the way to create the fragment with its pump id stored in arguments under the
		// key deviceId.
		fun build(poolPumpId: Int) = PoolPumpDetailsFragment().apply {
			arguments = Bundle().apply { putInt("deviceId", poolPumpId) }
		}
	}
}
