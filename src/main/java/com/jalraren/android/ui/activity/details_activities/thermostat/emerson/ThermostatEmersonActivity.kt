/*
 * Hosts a three-tab details screen for one thermostat device, built on the shared details activity
 * base. The Dagger component is built from the app component and injects the view model factory.
 * The view model is created lazily from that factory, so it is only usable after injection. Each
 * tab position builds its own fragment from the device id. The edit menu item opens the device
 * editor for a result.
 */
package com.jalraren.android.ui.activity.details_activities.thermostat.emerson

import android.content.Context
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerThEmersonActivityComponent
import com.jalraren.android.di.component.ThEmersonActivityComponent
import com.jalraren.android.ui.activity.details_activities.base.BaseDetailsActivity
import com.jalraren.android.ui.activity.edit.device.EditDeviceActivity
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsFragment
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphFragment
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewFragment
import javax.inject.Inject

class ThermostatEmersonActivity : BaseDetailsActivity<ThEmersonActivityComponent, ThermostatEmersonViewModel>() {
    @Inject
    lateinit var vmFactory: ThermostatEmersonViewModel.Factory
    /**
     * Position 0 is the overview, 1 the details and 2 the graph, which also gets the device type;
     * any other position throws, so the tab array must not give more than three tabs.
     */
    override fun getFragment(position: Int): Fragment =
            when (position) {
                0 -> ThEmersonOverviewFragment.build(deviceId)
                1 -> ThEmersonDetailsFragment.build(deviceId)
                2 -> ThEmersonGraphFragment.build(deviceId, deviceType)
                else -> throw IllegalStateException("unsupported fragment")
            }

    /**
     * Goes through the lazy property, so the first access must come after onDaggerComponentReady;
     * before that, vmFactory is uninitialized and reading it throws.
     */
    override val viewModel: ThermostatEmersonViewModel get() = lazyViewModel
    override fun initDaggerComponent(): ThEmersonActivityComponent =
            DaggerThEmersonActivityComponent.builder()
                    .appComponent(appComponent)
                    .build()

    /**
     * Injection here fills vmFactory, which the lazy view model needs.
     */
    override fun onDaggerComponentReady(daggerComponent: ThEmersonActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun getTabsArrayId(): Int = R.array.three_detail_tabs

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Passes the current device fields to the editor under EDIT_DEVICE_REQUEST_CODE; this
            // item then returns true, while all other items go to the base class.
            R.id.device_edit -> startActivityForResult(EditDeviceActivity.getIntent(this, deviceId, deviceName, groupId, deviceMac, deviceType), EDIT_DEVICE_REQUEST_CODE)
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * ViewModelProviders keeps one instance per activity scope, so the same view model survives
     * recreation instead of being rebuilt.
     */
    private val lazyViewModel: ThermostatEmersonViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ThermostatEmersonViewModelImpl::class.java)
    }

    companion object {
        fun start(context: Context,
                  cls: Class<*>,
                  id: Int,
                  type: Int,
                  name: String,
                  email: String,
                  password: String,
                  groupId: Int,
                  mac: String) {
            // The caller chooses the activity class through cls; all values are packed by the base
            // intent builder.
            context.startActivity(BaseDetailsActivity.getBaseIntent(context, cls, id, type, name, email, password, groupId, mac))
        }
    }
}
