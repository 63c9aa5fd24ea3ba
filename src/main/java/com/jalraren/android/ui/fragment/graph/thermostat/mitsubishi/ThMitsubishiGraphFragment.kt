/*
 * Hosts the base graph screen for a Mitsubishi thermostat. It builds its Dagger component from the
 * app component and uses it to inject vmFactory. It then resolves its view model through that
 * factory the first time viewModel is read. Callers create the fragment through build so that the
 * device arguments are present.
 */
package com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.di.component.DaggerThMitsubishiGraphComponent
import com.jalraren.android.di.component.ThMitsubishiGraphComponent
import com.jalraren.android.ui.fragment.graph.base.BaseGraphFragment
import javax.inject.Inject

class ThMitsubishiGraphFragment : BaseGraphFragment<ThMitsubishiGraphComponent, ThMitsubishiGraphViewModel>() {

    @Inject lateinit var vmFactory: ThMitsubishiGraphViewModel.Factory

    override val viewModel: ThMitsubishiGraphViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThMitsubishiGraphViewModelImpl::class.java)
    }

    override fun initDaggerComponent(): ThMitsubishiGraphComponent {
        return DaggerThMitsubishiGraphComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ThMitsubishiGraphComponent) {
        daggerComponent.inject(this)
    }

    companion object {
        /**
         * The id and type go into the arguments Bundle rather than constructor parameters because
         * Android keeps arguments when it re-creates a fragment and calls only the empty
         * constructor.
         */
        fun build(thermostatId: Int, thermostatType: Int): ThMitsubishiGraphFragment {
            val fragment = ThMitsubishiGraphFragment()

            val args = Bundle()
            args.putInt("deviceId", thermostatId)
            args.putInt("deviceType", thermostatType)
            fragment.arguments = args

            return fragment
        }
    }
}
