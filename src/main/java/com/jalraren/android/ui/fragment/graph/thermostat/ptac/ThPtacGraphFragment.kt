/*
 * Gives PTAC thermostats the base graph screen, with their own Dagger component and view model.
 * The base fragment receives the component from initDaggerComponent and passes it back in
 * onDaggerComponentReady, where injection sets vmFactory. The lazy viewModel depends on that
 * factory and therefore needs injection to happen first.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.ptac

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThPtacGraphComponent
import com.jalraren.android.di.component.ThPtacGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class ThPtacGraphFragment : BaseGraphFragment<ThPtacGraphComponent, ThPtacGraphViewModel>() {

    @Inject lateinit var vmFactory: ThPtacGraphViewModel.Factory

    override val viewModel: ThPtacGraphViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThPtacGraphViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThPtacGraphComponent {
        // A new component is built on each call and is chained to appComponent, which supplies the
        // dependencies that the graph bindings need.
        return DaggerThPtacGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThPtacGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        fun build(thermostatId: Int, thermostatType: Int): ThPtacGraphFragment {
            val fragment = ThPtacGraphFragment()

            val args = Bundle()
            args.putInt("deviceId", thermostatId)
            args.putInt("deviceType", thermostatType)
            fragment.arguments = args

            return fragment
        }
    }
}
